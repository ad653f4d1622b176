/*
 * Fills BottleFragment's seven bound view fields from an inflated view by looking each one up by
 * id. Each lookup throws if the id is absent from the view tree or the view has a different type,
 * so the layout must contain every id listed. The binding only assigns fields and keeps no state
 * of its own.
 */
package com.obronix.diary.album.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class BottleFragment_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread after the fragment's layout is inflated, and assigns the fields one at
     * a time in declaration order.
     */
    @UiThread
    public BottleFragment_ViewBinding(BottleFragment bottleFragment, View view) {
        bottleFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        bottleFragment.author = Utils.findRequiredViewAsType(view, hduawoi.vbwir.bhwoqp.R.id.author, "field 'author'", TextView.class);
        bottleFragment.img = Utils.findRequiredViewAsType(view, hduawoi.vbwir.bhwoqp.R.id.img, "field 'img'", ImageView.class);
        bottleFragment.salve = Utils.findRequiredViewAsType(view, hduawoi.vbwir.bhwoqp.R.id.salve, "field 'salve'", QMUIAlphaImageButton.class);
        bottleFragment.bgv = Utils.findRequiredViewAsType(view, hduawoi.vbwir.bhwoqp.R.id.bgv, "field 'bgv'", ImageView.class);
        bottleFragment.cl = Utils.findRequiredViewAsType(view, hduawoi.vbwir.bhwoqp.R.id.cl, "field 'cl'", ConstraintLayout.class);
        // findRequiredViewAsType takes the view, the id, a field label and the expected type.
        bottleFragment.flFeed = Utils.findRequiredViewAsType(view, hduawoi.vbwir.bhwoqp.R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

    }

    /**
     * unbind has an empty body, so the fragment's fields keep their view references after it is
     * called.
     */
    @Override
    public void unbind() {
    }
}
