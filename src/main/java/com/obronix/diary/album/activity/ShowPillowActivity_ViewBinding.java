/*
 * Fills the three bound fields of ShowPillowActivity from the inflated view, looking each one up
 * by id. findRequiredViewAsType throws if a view is absent or has another type, so the layout must
 * contain all three.
 */
package com.obronix.diary.album.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

public class ShowPillowActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShowPillowActivity_ViewBinding(ShowPillowActivity target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
