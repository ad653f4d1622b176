package com.obronix.diary.album.activity;

import com.obronix.diary.album.base.BaseActivity;
import com.obronix.diary.album.view.PrivacyDialog;

import g.m;

import hduawoi.vbwir.bhwoqp.R;

import org.jetbrains.anko.b.a;

/**
 * Entry screen: it either waits for the privacy answer or goes on to LauncherActivity at once.
 */
public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // showPrivacy returns false when no dialog is shown; then the else path below must start
        // the next screen itself.
        boolean showDialog = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNoClick() {
                // Declining closes the app screen without going on.
                finish();
            }

            @Override
            public void onYesClick() {
                a.c(StartActivity.this, LauncherActivity.class, new m[0]);
                finish();
            }
        });
        if (!showDialog) {
            a.c(this, LauncherActivity.class, new m[0]);
            finish();
        }


    }


}
