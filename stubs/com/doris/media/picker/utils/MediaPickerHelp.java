// Stand-in for the doris media picker's com.doris.media.picker.utils.MediaPickerHelp: MediaStore upkeep.
package com.doris.media.picker.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MediaPickerHelp {
    /** Deletes a file and drops its MediaStore rows. */
    public static void deleteMedia(Context context, String path) {
        new File(path).delete();
        Uri files = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = context.getContentResolver().query(files, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                context.getContentResolver().delete(ContentUris.withAppendedId(files, cursor.getLong(0)), null, null);
            }
        }
    }

    /** Adds a new file to the MediaStore (so it shows in the gallery). */
    public static void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
