/*
 * Per-thread cache of reusable helper objects, where kind picks what each thread gets on its first
 * get(): a PathMeasure, a Path, a float[4], a Random, or a GMT date formatter.
 */
package util.pool;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class ReusableObjectThreadLocal extends ThreadLocal {
    public final int kind;

    public ReusableObjectThreadLocal(int i) {
        this.kind = i;
    }

    /**
     * initialValue runs once per thread for each instance, so objects such as SimpleDateFormat,
     * which is not thread-safe, are never shared between threads.
     */
    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new PathMeasure();
            case 1:
                Path path = new Path();
                return path;
            case 2:
                Path path2 = new Path();
                return path2;
            case 3:
                return new float[4];
            case 4:
                return new Random();
            // Every kind other than 0 to 4, including negative ones, gets the formatter.
            default:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields, such as a day of 32, instead of
                // rolling them into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return simpleDateFormat;
        }
    }
}
