/*
 * Two helpers: one reads an asset file into a UTF-8 string, the other gives the length of a month
 * under the Gregorian leap-year rules.
 */
package com.obronix.diary.album.calendar;

import com.obronix.diary.album.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CalendarUtils {

    /**
     * Reads a UTF-8 text file from the assets; a missing file gives "".
     */
    public static String readFile(String path) {
        try (InputStream in = App.getInstance().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies chunks of up to 8 KB until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * month is 1-based (1 = January).
     */
    public static int getDaysInMonth(int year, int month) {
        if (month == 2) {
            // A leap year is divisible by 4 but not by 100, unless it is also divisible by 400. So
            // 2000 gives 29 and 1900 gives 28.
            return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? 29 : 28;
        }
        // Every month number other than 2, 4, 6, 9 and 11 gives 31, including out-of-range values
        // such as 0 or 13.
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }
}
