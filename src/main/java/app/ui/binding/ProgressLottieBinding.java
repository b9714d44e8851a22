/*
 * Inflates a progress screen and binds its three children under a ConstraintLayout root: a
 * ContentLoadingProgressBar, a title text and a LottieAnimationView. The ids are checked in that
 * order, and the first null result aborts with a NullPointerException whose message ends with that
 * id's resource name.
 */
package app.ui.binding;

import com.zalvifen.focus.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import base.ViewBindingBase;

import com.bumptech.glide.c_2;

public final class ProgressLottieBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final LottieAnimationView lottieView;

    /**
     * The text view parameter named typeText is stored as titleText.
     */
    public ProgressLottieBinding(ConstraintLayout constraintLayout, ContentLoadingProgressBar contentLoadingProgressBar, AppCompatTextView typeText, LottieAnimationView lottieAnimationView) {
        this.root = constraintLayout;
        this.progressBar = contentLoadingProgressBar;
        this.titleText = typeText;
        this.lottieView = lottieAnimationView;
    }

    /**
     * The layout is inflated without a parent and is not attached, so the caller must add
     * getRoot() to a hierarchy itself. The root view must be a ConstraintLayout; otherwise the
     * cast in the return statement throws ClassCastException after all three checks pass.
     */
    public static ProgressLottieBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_progress, null, false);
        // If the view for this id is not a ContentLoadingProgressBar, the cast throws
        // ClassCastException instead of the NullPointerException used for a null result.
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)c_2.Q(R.id.progress_bar, view);
        if (contentLoadingProgressBar != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView)c_2.Q(R.id.text_progress_title, view);
            if (appCompatTextView != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView)c_2.Q(R.id.lottie_progress, view);
                if (lottieAnimationView != null) {
                    return new ProgressLottieBinding((ConstraintLayout)view, contentLoadingProgressBar, appCompatTextView, lottieAnimationView);
                }
                String resourceName = view.getResources().getResourceName(R.id.lottie_progress);
                throw new NullPointerException(c_2.I("").concat(resourceName));
            }
            String resourceName = view.getResources().getResourceName(R.id.text_progress_title);
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(R.id.progress_bar);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
