// Stand-in for the Singular SDK's SingularExceptionReporter (not served): has no handler, reports nothing.
package jf;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public final class u0_2 {
    public Handler n;

    public static u0_2 b(Context context, Map extras) {
        return new u0_2();
    }
}
