/*
 * Looks up each of BottleActivity's annotated views in source by id and assigns it to the matching
 * field on target. findRequiredViewAsType fails with an exception if the id is absent or the view
 * has another type, and the quoted field name goes into that message. Field order does not matter,
 * because each lookup is independent.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

public class BottleActivity_ViewBinding implements Unbinder {
  @UiThread
  public BottleActivity_ViewBinding(BottleActivity target, View source) {
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.salve = Utils.findRequiredViewAsType(source, R.id.salve, "field 'salve'", QMUIAlphaImageButton.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bgv = Utils.findRequiredViewAsType(source, R.id.bgv, "field 'bgv'", ImageView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  /**
   * Does nothing, so target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
