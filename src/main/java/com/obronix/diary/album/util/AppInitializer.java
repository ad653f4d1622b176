package com.obronix.diary.album.util;

import com.obronix.diary.album.App;

import java.io.File;

/**
 * Prepares what the app needs on start: the private album folder.
 */
public class AppInitializer {

    public static void init(App app) {
        // Can run on every start, because mkdirs leaves an existing folder as it is.
        new File(app.getAppPicturesPath()).mkdirs();
    }
}
