/*
 * Receives values from the splash view model's flows and acts on the activity according to kind.
 * Kind 0 expects Booleans from the events flow and, for true, launches ShowInterstitialCoroutine
 * with launchWhenStarted. False is ignored. Any other kind expects numbers from the state flow and
 * writes each one to the progress bar. A value of the wrong type throws ClassCastException. emit
 * never suspends and returns Unit.
 */
package app.splash.flow;

import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;

import kotlin.coroutines.Continuation;
import app.ui.binding.SplashBinding;
import com.bumptech.glide.e_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class SplashFlowCollector implements FlowCollector {
    public final int kind;
    public final AppSplashPageAct activity;

    public SplashFlowCollector(AppSplashPageAct appSplashPageAct, int kind) {
        this.kind = kind;
        activity = appSplashPageAct;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AppSplashPageAct appSplashPageAct = activity;
        switch (kind) {
            case 0 -> {
                if (((Boolean) value).booleanValue()) {
                    int initialState = AppSplashPageAct.INITIAL_STATE;
                    appSplashPageAct.getClass();
                    e_2.k(appSplashPageAct).launchWhenStarted(new ShowInterstitialCoroutine(appSplashPageAct, null));
                }
            }
            default -> {
                // The value is narrowed to int, so a fractional number such as 42.7 sets progress
                // 42.
                int percent = ((Number) value).intValue();
                int initialState = AppSplashPageAct.INITIAL_STATE;
                ((SplashBinding) appSplashPageAct.getBinding()).progressBar.setProgress(percent);
            }
        }
        return unit;
    }
}
