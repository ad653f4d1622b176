/*
 * Shows the privacy dialog and leads to LauncherActivity, either when the user accepts or at once
 * when showPrivacy reports that no dialog was shown. Declining only closes the screen. Every path
 * calls finish, so this screen does not stay on the back stack.
 */
package com.obronix.diary.album.activity;

import android.content.Intent;

import com.obronix.diary.album.base.BaseActivity;
import com.obronix.diary.album.view.PrivacyDialog;

import hduawoi.vbwir.bhwoqp.R;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        boolean showDialog = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNoClick() {
                finish();
            }

            @Override
            public void onYesClick() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }
        });
        if (!showDialog) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }


    }


}
