package com.obronix.diary.album.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Creates the folder when it is missing; true when it exists afterwards.
     */
    public static boolean checkPath(String path) {
        File dir = new File(path);
        // isDirectory comes first because mkdirs returns false for a folder that already exists. A
        // plain file at path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String describePath(String path) {
        File file = new File(path);
        // Starts with a space so it can be appended directly to a log message.
        return " exists=" + file.exists() + " directory=" + file.isDirectory() + " writable=" + file.canWrite();
    }

    public static boolean deleteFile(String path) {
        // Returns false when nothing is at path, and for a directory that still has entries.
        return new File(path).delete();
    }

    /**
     * Copies src to dst, creating dst's folder; false when anything fails. An existing dst is never
     * overwritten: the copy fails.
     */
    public static boolean copyFile(String src, String dst) {
        File target = new File(dst);
        if (target.exists()) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            // The mkdirs result is not checked. If it fails, FileOutputStream throws, and the
            // method returns false.
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, never 0 for this non-empty buffer, so "> 0" stops
            // only at the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
