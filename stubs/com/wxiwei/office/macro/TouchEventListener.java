// Stands in for the wxiwei office engine's com.wxiwei.office.macro.TouchEventListener (the engine is not served).
package com.wxiwei.office.macro;

import android.view.MotionEvent;
import android.view.View;

/** Told of touches on the office view; eventType 3 is a single tap. */
public interface TouchEventListener {
    boolean onEventMethod(View view, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte eventType);
}
