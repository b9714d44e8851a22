/*
 * Formats a file row's timestamp as a medium-style date in the default locale and its byte count
 * as a size string through the application context. formatStart and formatEnd only delegate to
 * these two.
 */
package utils;

import android.text.format.Formatter;

import java.text.DateFormat;
import java.util.Date;

/** Text of a file row: its modified date and its size. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static String formatDate(long time) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time));
    }

    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(app.GlobalContext.getApplication(), bytes);
    }

    public static String formatStart(long time) {
        return formatDate(time);
    }

    public static String formatEnd(long bytes) {
        return formatSize(bytes);
    }
}
