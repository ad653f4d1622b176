package com.obronix.diary.album.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obronix.diary.album.App;

/**
 * Starts the CSJ ad SDK once and hands out its manager.
 */
public class TTAdManagerHolder {

    public static void init(TTAdSdk.Callback callback) {
        // Starts the SDK with the application context. The callback reports whether it succeeded.
        TTAdSdk.init(App.getInstance(), callback);
    }

    public static boolean isInitialized() {
        return TTAdSdk.isInitSuccess();
    }

    /**
     * Meaningful only after init has succeeded. isInitialized() reports whether it has.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
