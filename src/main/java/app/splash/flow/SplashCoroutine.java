/*
 * Runs the splash loading sequence in the activity's scope. The ad load always starts, and the
 * open-ad load starts only when PopViewModel.isPopEnabled() is true. When both run, they load in
 * parallel as async children. invokeSuspend is a three-state machine: label 0 starts the jobs,
 * label 1 resumes after the open-ad join, and label 2 resumes after the ad join. The scope field
 * is reused. It holds the CoroutineScope from create, then the ad job across the first suspension,
 * then null.
 */
package app.splash.flow;

import com.zalvifen.focus.ui.app.splash.AppSplashPageAct;

import kotlin.coroutines.Continuation;
import suspending.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import util.FileUtils;
import basics.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.bumptech.glide.c_2;

public final class SplashCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public Object scope;
    public final AppSplashPageAct activity;

    public SplashCoroutine(AppSplashPageAct appSplashPageAct, Continuation continuation) {
        super(2, continuation);
        activity = appSplashPageAct;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SplashCoroutine coroutine = new SplashCoroutine(activity, continuation);
        // create stores the scope so that state 0 can start child jobs in it with async.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SplashCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Waits for the ad loads to finish, then finishes the splash animation
    @Override
    public final Object invokeSuspend(Object result) {
        // Trace with pop disabled: state 0 starts the ad job, skips to label 2 and joins. The
        // resume in state 2 finishes the animator. With pop enabled, state 0 first joins the
        // open-ad job at label 1. State 1 restores the ad job from the field and then proceeds as
        // above.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        AppSplashPageAct act = this.activity;
        Job adJob;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(c_2.I(""));
                }
                CoroutineUtils.checkResult(result);
                int initialState = AppSplashPageAct.INITIAL_STATE;
                FileUtils.finishAnimator(act.getViewModel().animator);
                return Unit.INSTANCE;
            }
            // In state 1 the field no longer holds the scope. It holds the ad job stashed before
            // suspending.
            adJob = (Job) this.scope;
            CoroutineUtils.checkResult(result);
        } else {
            CoroutineUtils.checkResult(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // The ad load starts before the pop check so it runs alongside the optional open-ad
            // load instead of after it.
            adJob = CoroutineUtils.async(coroutineScope, null, new LoadAdCoroutine(act, null), 3);
            int initialState = AppSplashPageAct.INITIAL_STATE;
            act.getViewModel();
            if (PopViewModel.isPopEnabled()) {
                Deferred openAdJob = CoroutineUtils.async(coroutineScope, null, new LoadOpenAdCoroutine(act, null), 3);
                // The scope reference is no longer needed once both jobs exist, so the field keeps
                // the ad job alive across the suspension.
                this.scope = adJob;
                this.label = 1;
                if (openAdJob.join(this) == suspended) {
                    return suspended;
                }
            }
        }
        // The field is cleared before the final join so the finished job is not retained. Label 2
        // sends the next resumption straight to finishing the animator.
        this.scope = null;
        this.label = 2;
        if (adJob.join(this) == suspended) {
            return suspended;
        }
        // Reached when the ad join did not suspend. It ends the same way as state 2.
        int initialState = AppSplashPageAct.INITIAL_STATE;
        FileUtils.finishAnimator(act.getViewModel().animator);
        return Unit.INSTANCE;
    }
}
