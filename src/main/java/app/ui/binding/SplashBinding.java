/*
 * Keeps the splash screen's views as final fields set only in the constructor, and getRoot returns
 * the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import base.ViewBindingBase;

/** View binding of the splash screen (activity_splash). */
public final class SplashBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final ContentLoadingProgressBar loadingBar;
    public final ContentLoadingProgressBar introView;
    public final AppCompatTextView statusText;
    public final AppCompatTextView progressText;

    public SplashBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, ContentLoadingProgressBar contentLoadingProgressBar, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.progressBar = progressBar;
        this.loadingBar = contentLoadingProgressBar;
        // loadingBar and introView share one ContentLoadingProgressBar argument, so showing or
        // hiding it through either field affects both.
        this.introView = contentLoadingProgressBar;
        this.statusText = appCompatTextView;
        // statusText and progressText share one text view, so text set through one field replaces
        // what the other shows.
        this.progressText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
