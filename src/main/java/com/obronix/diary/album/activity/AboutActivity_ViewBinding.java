/*
 * Fills AboutActivity's three view fields by finding each id in the given root view.
 * findRequiredViewAsType throws if an id is missing or the view has another class, so a layout
 * change shows up when binding. unbind does no work, so the fields keep their views.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
