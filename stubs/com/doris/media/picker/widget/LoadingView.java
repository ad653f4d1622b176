// Stand-in for the doris media picker's com.doris.media.picker.widget.LoadingView: a loading state, a
// storage permission state with a button, or hidden.
package com.doris.media.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends FrameLayout {
    private final View loading;
    private final View permission;
    private final Button permissionBtn;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = addColumn(new ProgressBar(context), text("加载中…"));
        permissionBtn = new Button(context);
        permissionBtn.setText("去授权");
        permission = addColumn(text("需要存储权限"), permissionBtn);
        showLoading();
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }

    private View addColumn(View... children) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        for (View child : children) {
            column.addView(child);
        }
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return column;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        loading.setVisibility(VISIBLE);
        permission.setVisibility(GONE);
    }

    public void showPermission() {
        setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        permission.setVisibility(VISIBLE);
    }

    public void setPermissionBtnClickListener(View.OnClickListener listener) {
        permissionBtn.setOnClickListener(listener);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
