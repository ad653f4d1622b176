package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Assigns ChatActivity's three annotated fields by finding each id in source and casting it to the
 * field type. A missing or mistyped view makes the lookup throw, naming the field. bannerView2 is
 * not bound here.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
