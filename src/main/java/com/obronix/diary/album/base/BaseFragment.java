/*
 * Common base for the app's fragments. onAttach stores the host context and activity. onCreateView
 * inflates getLayoutId() without adding it to the container, then binds the ButterKnife fields to
 * it. onViewCreated then calls initView(), so initView can use the bound views and the context
 * fields. The loading dialog works like the activity base: at most one is held at a time.
 */
package com.obronix.diary.album.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId(), binds the views and calls initView() once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Context mContext;
    protected Context activityContext;
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // Set in onAttach, which comes before any view callback, so these fields are ready from
        // onCreateView on.
        context = mContext = activityContext = ctx;
        activity = mActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created again, for example when a fragment comes back from
        // the back stack, so initView must tolerate repeated calls.
        initView();
    }

    public void showLoading(String message) {
        // Closes any earlier loading dialog first, so only one is ever referenced.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
