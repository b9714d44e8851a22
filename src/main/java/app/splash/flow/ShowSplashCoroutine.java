/*
 * Switches the splash screen from its intro to the progress display and starts the loading
 * sequence, all without suspending. Visibility 8 and 0 are Android's View.GONE and View.VISIBLE:
 * the intro view is hidden and the progress bar and text are shown. It then clears
 * AllDocumentFocus.networkReady, logs a splash event with the view model's footer and body, and
 * starts the view model's animator. Last, it launches SplashCoroutine, so the animator is already
 * running when that coroutine later finishes it.
 */
package app.splash.flow;

import com.zalvifen.focus.core.AllDocumentFocus;
import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;

import kotlin.coroutines.Continuation;
import app.ui.binding.SplashBinding;
import suspending.ContinuationImpl;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import kotlin.jvm.functions.Function2;
import m4.AdConfig2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import ads.AdDisplayer;
import kotlin.Pair;
import kotlin.Unit;
import collections.MapUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowSplashCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final AppSplashPageAct activity;

    public ShowSplashCoroutine(AppSplashPageAct appSplashPageAct, Continuation continuation) {
        super(2, continuation);
        activity = appSplashPageAct;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ShowSplashCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSplashCoroutine coroutine = (ShowSplashCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkResult(result);
        // The binding is cast to SplashBinding each time, so the activity must use that binding
        // type.
        int initialState = AppSplashPageAct.INITIAL_STATE;
        ((SplashBinding) activity.getBinding()).introView.setVisibility(8);
        ((SplashBinding) activity.getBinding()).progressBar.setVisibility(0);
        ((SplashBinding) activity.getBinding()).progressText.setVisibility(0);
        // Touches the companion so that a missing companion fails before the static flag is
        // written.
        AllDocumentFocus.companion.getClass();
        AllDocumentFocus.networkReady = false;
        PopViewModel popViewModel = activity.getViewModel();
        AdDisplayer.logEvent(c_2.I(""), AdConfig2.SPLASH, MapUtils.mapOf(new Pair[]{new Pair(c_2.I(""), popViewModel.footer), new Pair(c_2.I(""), popViewModel.body)}), 8);
        // Started before SplashCoroutine is launched, because that coroutine's last step finishes
        // this same animator.
        popViewModel.animator.start();
        CoroutineUtils.launch(e_2.k(activity), null, new SplashCoroutine(activity, null), 3);
        return Unit.INSTANCE;
    }
}
