// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: it never delivers an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /** Always fails: no ad id exists. */
    public static void init(Context context, Callback callback) {
        callback.fail(-1, "no ad id");
    }

    /**
     * Always false: init always fails.
     */
    public static boolean isInitSuccess() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
