/*
 * Binds BookActivity's grid, both banner containers and back button from the given root view by id
 * and class. findRequiredViewAsType throws when one of them is missing or has another class, so
 * the layout must define all four. unbind clears nothing.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

public class BookActivity_ViewBinding implements Unbinder {
  @UiThread
  public BookActivity_ViewBinding(BookActivity target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
