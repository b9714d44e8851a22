/*
 * One touch listener for three owners, chosen by kind. Kind 0 consumes touches while the tab
 * pager's tab state is true, kind 1 tracks tap timing on a TapGestureHandler, and any other kind
 * forwards to MRAIDAdWidget.handleTouch.
 */
package app.debug;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

import gesture.TapGestureHandler;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                int initialTab = BaseTabPagerFragment.INITIAL_TAB;
                return ((Boolean) ((BaseTabPagerFragment) this.owner).createTabState().getValue()).booleanValue();
            case 1:
                TapGestureHandler tapHandler = (TapGestureHandler) this.owner;
                tapHandler.getClass();
                // Action 1 is MotionEvent.ACTION_UP, so the gap is measured from one finger lift
                // to the next. Returning false leaves the touch unconsumed.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - tapHandler.lastTapTime;
                    boolean z = false;
                    // A negative gap also counts as a single tap. For example, lifts 250 ms apart
                    // leave isDoubleTap true for onTap, while lifts 400 ms apart clear it first.
                    if (elapsed >= 0 && elapsed <= 300) {
                        z = true;
                    }
                    // Taps more than 300 ms apart are handled as single taps.
                    if (!z) {
                        tapHandler.isDoubleTap = false;
                    }
                    tapHandler.onTap();
                    tapHandler.isDoubleTap = true;
                    tapHandler.lastTapTime = System.currentTimeMillis();
                }
                return false;
            default:
                return MRAIDAdWidget.handleTouch((MRAIDAdWidget) this.owner, view, motionEvent);
        }
    }
}
