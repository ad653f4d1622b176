/*
 * Wires MineFragment to its inflated layout. The constructor looks up each needed view in source,
 * assigns four of them to the fragment's fields, and gives seven of them a click listener that
 * forwards to viewClick. It must run after the layout is inflated, because every lookup is
 * required.
 */
package com.obronix.diary.album.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class MineFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        // findRequiredViewAsType fails with the quoted description if the id is absent or the view
        // is of another type, so a layout change surfaces here rather than as a later null field.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // qib_user_notice is both a field and a click source, so it is looked up once and that
        // same view is cast and given a listener.
        view = Utils.findRequiredView(source,R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // posted, so a quick double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.viewClick(v); }
        });
        target.clAdvice = Utils.findRequiredViewAsType(source, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        target.etDes = Utils.findRequiredViewAsType(source,R.id.et_des, "field 'etDes'", EditText.class);
        // The remaining ids are click-only; their views are found to attach the listener and are
        // not kept.
        Utils.findRequiredView(source,R.id.qib_advice, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.viewClick(v); }
        });
        Utils.findRequiredView(source,R.id.qib_private, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.viewClick(v); }
        });
        Utils.findRequiredView(source,R.id.qib_user, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.viewClick(v); }
        });
        Utils.findRequiredView(source,R.id.tv_icp, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.viewClick(v); }
        });
        Utils.findRequiredView(source,R.id.qib_close, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.viewClick(v); }
        });
        Utils.findRequiredView(source,R.id.qib_submit, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.viewClick(v); }
        });
    }

    @Override
    public void unbind() {
    }
}
