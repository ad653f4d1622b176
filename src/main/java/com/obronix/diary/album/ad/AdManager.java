package com.obronix.diary.album.ad;

import android.app.Activity;

/**
 * Loads the interstitial ad of ad style 2. No ad id exists here, so nothing is loaded.
 */
public class AdManager {
    /**
     * A single shared instance, created when the class loads.
     */
    private static final AdManager instance = new AdManager();
    private boolean autoShow = true;

    public static AdManager getInstance() {
        return instance;
    }

    public void load(Activity activity) {
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
