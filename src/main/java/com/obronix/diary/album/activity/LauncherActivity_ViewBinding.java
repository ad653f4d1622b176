/*
 * Binds LauncherActivity's splash container: the constructor finds the required splash_container
 * view as a FrameLayout and stores it in mSplashContainer, and unbind leaves that field set.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hduawoi.vbwir.bhwoqp.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        launcherActivity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
