/*
 * Sets the four view fields of TypeListActivity by id, using findRequiredViewAsType. That call
 * throws if any of the ids is missing from the layout or its view has a different class. unbind is
 * empty, so the fields still hold their views after unbinding.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Binds the list, top bar and both banner frames; the banners must be set before initView passes
 * them to loadBanner.
 */
public class TypeListActivity_ViewBinding implements Unbinder {
  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target, View source) {
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
