/*
 * Wraps a FrameLayout that holds one LottieAnimationView under loading_animation. bind checks for
 * the animation, casts the root to FrameLayout and marks the binding variant 2. The four
 * FrameLayout fields all point at the same root, and the four animation fields all point at the
 * same animation view, so each include can use the field name that suits it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the frame with a Lottie animation (include_loading_frame): ad slots, loading overlays, the main page's fab. */
public final class IncludeTwoButtonsBinding
implements ViewBindingBase {
    // Which include this binding was created for
    public final int variant;
    public final FrameLayout root;
    public final FrameLayout frame;
    public final FrameLayout container;
    public final FrameLayout footerView;
    public final FrameLayout fabButton;
    public final LottieAnimationView animation;
    public final LottieAnimationView statusView;
    public final LottieAnimationView progressView;
    public final LottieAnimationView fabAnimation;

    /**
     * frame, container, footerView and fabButton all equal root, and statusView, progressView and
     * fabAnimation all equal animation, so a change made through one name is seen through every
     * alias.
     */
    public IncludeTwoButtonsBinding(FrameLayout frameLayout, LottieAnimationView lottieAnimationView, int variant) {
        this.variant = variant;
        this.root = frameLayout;
        this.frame = frameLayout;
        this.container = frameLayout;
        this.footerView = frameLayout;
        this.fabButton = frameLayout;
        this.animation = lottieAnimationView;
        this.statusView = lottieAnimationView;
        this.progressView = lottieAnimationView;
        this.fabAnimation = lottieAnimationView;
    }

    public static IncludeTwoButtonsBinding bind(View rootView) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) c_2.Q(R.id.loading_animation, rootView);
        if (lottieAnimationView != null) {
            // bind has only this success path, so every binding it returns has variant 2.
            return new IncludeTwoButtonsBinding((FrameLayout) rootView, lottieAnimationView, 2);
        }
        throw new NullPointerException(c_2.I("").concat(rootView.getResources().getResourceName(R.id.loading_animation)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
