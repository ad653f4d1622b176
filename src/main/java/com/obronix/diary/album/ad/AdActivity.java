package com.obronix.diary.album.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obronix.diary.album.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Activity with ad hooks. No ad id exists in this build (AdConfig), so no ad is ever shown:
 * showAd() goes straight on to onAdClosed() and banner frames stay empty.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastAdTime;
    public static long lastCheckTime;
    public static boolean isFirstStart;
    /**
     * Least time between two interstitial ads, in milliseconds.
     */
    public static int adDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Translucency is set before super.onCreate, so it is in place before BaseActivity sets
        // the content view.
        if (isTranslucentEnabled()) {
            QMUIStatusBarHelper.translucent(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. Subclasses reload their
        // data here.
        onResumeRefresh();
    }

    public void showAd() {
        onAdClosed();
    }

    /**
     * Runs after showAd(), once the ad is closed or when none is shown.
     */
    protected void onAdClosed() {
    }

    protected void loadBanner(ViewGroup bannerView, ViewGroup bannerView2) {
    }

    /**
     * True unless AdConfig.adDisabled is set.
     */
    protected boolean isAdEnabled() {
        return !AdConfig.adDisabled;
    }

    protected boolean isTranslucentEnabled() {
        return false;
    }

    protected void onResumeRefresh() {
    }

    protected void navigateBack() {
    }
}
