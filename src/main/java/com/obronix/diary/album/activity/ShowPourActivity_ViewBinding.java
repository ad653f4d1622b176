/*
 * Sets list1, add and back on ShowPourActivity by finding each view by id in the inflated layout.
 * findRequiredViewAsType throws when an id is missing or its view has another class, so the layout
 * must provide all three.
 */
package com.obronix.diary.album.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

public class ShowPourActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShowPourActivity_ViewBinding(ShowPourActivity target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  /**
   * Empty; the bound fields are not cleared.
   */
  @Override
  public void unbind() {
  }
}
