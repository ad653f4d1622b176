/*
 * Fills the view fields of a LogActivity by looking up each id inside the given root view, once,
 * in the constructor. Utils.findRequiredViewAsType fails if an id is absent or its view has
 * another type, and the quoted field name is used in that error. The lookups have no dependence on
 * one another, so their order does not matter.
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

public class LogActivity_ViewBinding implements Unbinder {
    @UiThread
    public LogActivity_ViewBinding(LogActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The title and add ids are taken from library R classes, not from the app's R class.
        target.et_title = Utils.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
        target.et_weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'et_weather'", EditText.class);
        target.add = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.add, "field 'add'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    }

    /**
     * Leaves every bound field set, so the activity still holds its views after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
