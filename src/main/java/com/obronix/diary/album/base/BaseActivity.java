/*
 * Common startup for the app's activities. onCreate sets the subclass layout, binds the
 * ButterKnife fields and only then calls initView(), so initView can use the bound views. The
 * class also keeps at most one loading dialog open, and shows short tip dialogs that close
 * themselves.
 */
package com.obronix.diary.album.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the views and calls initView(); the four context fields all hold this
 * activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Context mContext;
    protected AppCompatActivity activity;
    protected AppCompatActivity mActivity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setContentView and initView, so subclasses can use any of these fields
        // inside initView.
        context = mContext = activity = mActivity = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView, because it looks views up in that content. It
        // must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void showLoading(String message) {
        // Closing any earlier dialog first means the field always refers to the one that is
        // showing, so hideLoading can close it.
        hideLoading();
        loadingDialog = tipDialog(QMUITipDialog.Builder.ICON_TYPE_LOADING, message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showTip(View view, String message) {
        showShortTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    public void showSuccessTip(View view, String message) {
        showShortTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    private void showShortTip(View view, int iconType, String message) {
        QMUITipDialog dialog = tipDialog(iconType, message);
        dialog.show();
        // The view only supplies the message queue. The tip is dismissed 1500 ms after it was
        // shown.
        view.postDelayed(dialog::dismiss, 1500);
    }

    private QMUITipDialog tipDialog(int iconType, String message) {
        return new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(message).create();
    }
}
