/*
 * Assigns the three views behind ShowNoteActivity's @BindView fields by id from the given root
 * view; Utils.findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.obronix.diary.album.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

public class ShowNoteActivity_ViewBinding implements Unbinder {
    @UiThread
    public ShowNoteActivity_ViewBinding(ShowNoteActivity showNoteActivity, View view) {
        showNoteActivity.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        showNoteActivity.add = Utils.findRequiredViewAsType(view, androidx.appcompat.R.id.add, "field 'add'", QMUIAlphaImageButton.class);
        showNoteActivity.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
    }

    /**
     * Does nothing, so the activity fields keep their view references.
     */
    @Override
    public void unbind() {
    }
}
