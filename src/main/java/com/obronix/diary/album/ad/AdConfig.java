package com.obronix.diary.album.ad;

import android.content.Context;

import com.obronix.diary.album.App;

/**
 * Ad and analytics settings. This build has no ad ids and no Umeng keys, so getAppId() and
 * getSplashCodeId() are empty and the launcher turns ads off.
 */
public class AdConfig {
    public static String appKey = "";
    public static String umengKey = "";
    /**
     * Read by AdActivity.isAdEnabled().
     */
    public static boolean adDisabled;
    public static int adStyle;
    public static boolean adClosed;
    public static int adMode;
    public static boolean loadSplash;
    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getAppId() {
        return "";
    }

    public static String getSplashCodeId() {
        return "";
    }

    /**
     * Whether the CSJ ad SDK may be used; it has no ad id here.
     */
    public static boolean isCsjOpen() {
        return false;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }

    /**
     * Stored under "personalizedAd" in the "AdConfig" preferences. It defaults to true when it was
     * never set.
     */
    public static boolean isPersonalizedAdEnabled() {
        return App.getInstance().getSharedPreferences("AdConfig", Context.MODE_PRIVATE)
                .getBoolean("personalizedAd", true);
    }

    /**
     * apply() writes to disk in the background, but isPersonalizedAdEnabled() sees the new value
     * at once.
     */
    public static void setPersonalizedAdEnabled(boolean enabled) {
        App.getInstance().getSharedPreferences("AdConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("personalizedAd", enabled).apply();
    }
}
