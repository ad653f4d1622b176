/*
 * Attaches the top bar, clock text and start/give-up button of the tomato clock layout to
 * Tab4Frament's fields, looking up each one by ID in the source view.
 */
package com.obronix.diary.album.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class Tab4Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab4Frament_ViewBinding(Tab4Frament target, View source) {
        // findRequiredViewAsType throws an exception naming the field when the ID is missing or
        // the view has a different type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tomatoView = Utils.findRequiredViewAsType(source, R.id.tomatoView, "field 'tomatoView'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'btnCancel'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
