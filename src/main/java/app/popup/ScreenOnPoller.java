/*
 * A coroutine body that repeats CleanupRunner's popup cycle once a minute while the screen is on.
 * Each pass looks up a system service by name. It ends with Unit when that service is missing, is
 * not a PowerManager, or reports the screen off. Otherwise it runs runCleanup with a new
 * DocumentPopupStrategy and then waits one minute. label records where it suspended: 1 is inside
 * runCleanup and 2 is inside the delay.
 */
package app.popup;

import android.content.Context;
import android.os.PowerManager;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;

import core.Unit;

import coroutineimpl.ContinuationImpl;

import coroutines.CoroutineUtils;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.TimeUnit;

public final class ScreenOnPoller extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final Context context;
    public final CleanupRunner cleaner;

    public ScreenOnPoller(Context context, CleanupRunner cleanupRunner, Continuation continuation) {
        // Arity 2 matches the Function2 this body implements.
        super(2, continuation);
        this.context = context;
        this.cleaner = cleanupRunner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the context and runner into a new instance at label 0, so each invoke
        // starts a fresh loop.
        return new ScreenOnPoller(context, cleaner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScreenOnPoller) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                CoroutineUtils.checkResult(result);
                break;
            case 1:
                // A failure delivered on resuming from runCleanup is caught and dropped, so one
                // failed cycle does not end the polling.
                try {
                    CoroutineUtils.checkResult(result);
                } catch (Exception e) {
                    c_2.I("");
                    c_2.I("");
                    e.getMessage();
                }
                // The wait after a resumed cycle is the same 60,000 ms (one minute) as the wait
                // inside the loop.
                long delayTime = TimeUnit.MINUTES.toMillis(1L);
                label = 2;
                if (CoroutineUtils.delay(delayTime, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 2:
                // Resuming after the delay falls through to the loop for the next screen check.
                CoroutineUtils.checkResult(result);
                break;
            default:
                throw new IllegalStateException(c_2.I(""));
        }
        // Runs the cleanup once a minute for as long as the screen stays on
        while (true) {
            // The service is looked up again on every pass rather than cached.
            String serviceName = c_2.I("");
            Object obj = context.getSystemService(serviceName);
            PowerManager powerManager = obj instanceof PowerManager ? (PowerManager) obj : null;
            // A null service, a service of another type, or a screen that is off all end the
            // coroutine normally with Unit.
            if (powerManager == null || !powerManager.isScreenOn()) {
                return Unit.INSTANCE;
            }
            try {
                // Each pass gets a new strategy, so no state carries over between cycles.
                DocumentPopupStrategy strategy = new DocumentPopupStrategy();
                // label is set before the call, so a suspended runCleanup resumes into case 1.
                label = 1;
                Object objRunCleanup = CleanupRunner.runCleanup(cleaner, context, strategy, this);
                if (objRunCleanup == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e2) {
                c_2.I("");
                c_2.I("");
                e2.getMessage();
            }
            long delayTime2 = TimeUnit.MINUTES.toMillis(1L);
            label = 2;
            Object objDelay = CoroutineUtils.delay(delayTime2, this);
            if (objDelay == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
    }
}
