/*
 * Converts dp to pixels with the system display metrics, so 16 dp at density 2.0 gives 32 px.
 */
package app.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Density-independent pixels to pixels. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
