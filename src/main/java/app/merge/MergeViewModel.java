/*
 * Holds the merge screen's state: a progress state flow starting at 0, an event flow for flags,
 * the page list, the merge name, the selected page and a shared placeholder string. It also owns a
 * value animator whose duration comes from the config and whose listeners are bound to this model.
 */
package app.merge;

public final class MergeViewModel extends androidx.lifecycle.g1_2 {

    public final android.animation.ValueAnimator progressAnimator;

    public final kotlinx.coroutines.flow.MutableStateFlow progressState;

    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow;

    public java.util.List pages;

    public final java.lang.String placeholder;

    public java.lang.String mergeName;

    public app.data.ParcelableRecord selectedPage;

    public MergeViewModel() {
        long j = config2.Config.instance.settings.animation.duration;
        placeholder = com.bumptech.glide.c_2.I("");
        progressState = app.state.MutableStateFactory.create(0);
        eventFlow = app.shared.SharedFlowFactory.create(0, 0, 7);
        // The animator produces integer values from 0 to 100 over the configured duration, which
        // suits setting a progress value.
        android.animation.ValueAnimator ofInt = android.animation.ValueAnimator.ofInt(0, 100);
        ofInt.setDuration(j);
        ofInt.addUpdateListener(new app.splash.flow.PopAnimatorListener(this, 1));
        ofInt.addListener(new app.splash.flow.AnimatorEndListener(this, 1));
        progressAnimator = ofInt;
    }

    @Override
    public final void b() {
        android.animation.ValueAnimator valueAnimator = this.progressAnimator;
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.removeAllListeners();
        valueAnimator.cancel();
    }
}
