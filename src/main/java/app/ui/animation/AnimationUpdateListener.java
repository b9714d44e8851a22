/*
 * Shared animator update listener whose type picks both the class of the target and the action.
 * Type 0 reports a bottom sheet's slide progress to its callback, and 1 pushes the animated float
 * into a drawable's progress. Type 2 scrolls a TabLayout horizontally, and any other value passes
 * the animated float on to the TextInputLayout.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

import app.compat.AnimatedDrawable;
import app.sheet.SheetCallbackHolder;
import util.pool.SheetState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdateListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Each branch casts target to its own class, so a type paired with the wrong target throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                SheetHolder holder = (SheetHolder) this.target;
                SheetCallbackHolder callback = holder.callback;
                if (callback != null) {
                    SheetState state = holder.state;
                    SheetMath math = state.math;
                    float progress = 0.0f;
                    // With no math the progress reported stays 0.
                    if (math != null) {
                        float offset = state.offset;
                        float min = math.min;
                        // Maps the offset linearly onto min to max. For example, min 100, max 500
                        // and offset 300 give (300-100)/(500-100) = 0.5.
                        progress = (offset - min) / (math.max - min);
                    }
                    callback.setSlideOffset(progress);
                    return;
                }
                return;
            case 1:
                float latest = ((Float) animator.getAnimatedValue()).floatValue();
                AnimatedDrawable drawable = ((BottomSheetBehavior) target).i;
                // This step is skipped when the value is unchanged, so an equal frame causes no
                // redraw.
                if (drawable != null && drawable.state.progress != latest) {
                    drawable.state.progress = latest;
                    drawable.dirty = true;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            case 2:
                ((TabLayout) target).scrollTo(((Integer) animator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                ((TextInputLayout) target).d1.k(((Float) animator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
