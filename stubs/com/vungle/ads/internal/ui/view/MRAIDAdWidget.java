// Stand-in for Vungle/Liftoff's internal MRAIDAdWidget (not served): lets the touch go on to the view.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public final class MRAIDAdWidget {
    private MRAIDAdWidget() {
    }

    public static boolean handleTouch(MRAIDAdWidget widget, View view, MotionEvent event) {
        return false;
    }
}
