// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: it never delivers an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** Its loads always fail: there is no ad to give. */
    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener, timeout) -> listener.onSplashLoadFail(new CSJAdError(-1, "no ad"));
    }
}
