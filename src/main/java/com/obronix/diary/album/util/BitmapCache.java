/*
 * Decodes each asset picture once per path and returns the same Bitmap on later calls. readBitMap
 * is synchronized, so two threads cannot decode one path at the same time.
 */
package com.obronix.diary.album.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes asset pictures once and keeps them by path.
 */
public class BitmapCache {
    private static final Map<String, Bitmap> cache = new HashMap<>();

    public static synchronized Bitmap readBitMap(AssetManager assets, String path) {
        Bitmap bitmap = cache.get(path);
        // A failed open caches nothing and returns null, so the next call for that path tries
        // again.
        if (bitmap == null) {
            try (InputStream in = assets.open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
                cache.put(path, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
