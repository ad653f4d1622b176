/*
 * Maps channel name strings to fixed integer ids and looks up the id for the app's channel string
 * resource.
 */
package com.obronix.diary.album.entity;

import com.obronix.diary.album.App;

import com.obronix.diary.R;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Filled once in the static block below and not changed afterwards.
     */
    private static final HashMap<String, Integer> values;
    static {
        HashMap<String, Integer> channels = new HashMap<>();
        channels.put("huawei", 8);
        channels.put("vivo", 9);
        channels.put("xiaomi", 11);
        channels.put("oppo", 12);
        channels.put("tecent", 13);
        channels.put("wandoujia", 14);
        channels.put("three", 15);
        channels.put("baidu", 16);
        channels.put("meizu", 17);
        values = channels;
    }

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the resource text matches no key exactly, because the lookup is
     * case-sensitive.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
