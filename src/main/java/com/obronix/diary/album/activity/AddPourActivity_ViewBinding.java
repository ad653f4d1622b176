/*
 * Sets AddPourActivity's seven view fields from the root view by id and class.
 * findRequiredViewAsType throws if any id is missing or its view has another class, so the layout
 * must contain all of them, including the title and add ids from library resource classes. unbind
 * performs no work.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class AddPourActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddPourActivity_ViewBinding(AddPourActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
    target.et_weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'et_weather'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.add, "field 'add'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
