package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Density-independent pixels to pixels. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Seconds since the file went into the trash bin. */
    public static long getElapsedSeconds(com.amaze.trashbin.TrashBinFile file) {
        return java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - file.getDeleteTime();
    }

    /** A byte count as a short human-readable size (B, KB, MB, GB). */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(java.util.Locale.US, "%.1f %sB", bytes / (double) (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }
}
