/*
 * Assigns the WebView and top bar of a PrivacyActivity by looking up their ids in the root view at
 * construction. A missing id or wrong view type makes the lookup fail.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

    }

    /**
     * The fields stay assigned after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
