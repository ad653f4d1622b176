package com.obronix.diary.album.ad;

import android.widget.FrameLayout;

import com.obronix.diary.album.base.BaseFragment;

/**
 * Fragment with ad hooks. No ad id exists (AdConfig): showAd() goes straight on to onLazyLoad()
 * and feed frames stay empty.
 */
public abstract class AdFragment extends BaseFragment {

    public void showAd() {
        onLazyLoad();
    }

    /**
     * Runs after showAd(), once the ad is closed or when none is shown.
     */
    protected void onLazyLoad() {
    }

    /**
     * Does nothing, so the container stays empty.
     */
    protected void loadFeedAd(FrameLayout container) {
    }
}
