/*
 * Stand-in for com.gyros.androutils.Util, a helper library that no registry serves: the date,
 * text, file and screen helpers the app calls. Written from the app's calls; dates are Spanish.
 */
package com.gyros.androutils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Util {

    private static final Locale SPANISH = new Locale("es");

    /** Rewrites a date from one pattern to another; null when it can't be read. */
    public static String dateFromFormatToFormat(String date, String fromFormat, String toFormat) {
        Calendar calendar = stringFormatToCalendar(date, fromFormat);
        return calendar == null ? null : new SimpleDateFormat(toFormat, SPANISH).format(calendar.getTime());
    }

    public static Calendar stringFormatToCalendar(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(format, SPANISH).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(SPANISH) + text.substring(1);
    }

    public static String capitalizeAllWords(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String word : text.split(" ", -1)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(capitalizeFirstLetter(word));
        }
        return builder.toString();
    }

    /** Screen height divided by its width. */
    public static float getRatioScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return (float) Math.max(metrics.heightPixels, metrics.widthPixels) / Math.min(metrics.heightPixels, metrics.widthPixels);
    }

    public static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
    }
}
