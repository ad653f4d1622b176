package com.obronix.diary.album.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {

    /**
     * Lets the gallery see the file at path.
     */
    public static void scan(Context context, String path) {
        // No callback is passed, so the caller never learns when, or whether, the scan finished.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
