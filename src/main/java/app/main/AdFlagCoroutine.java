/*
 * Suspendable task that passes a record and two booleans to FileUtils.applyFlags and finishes when
 * that call completes. It follows the suspend-lambda pattern used throughout this package. create
 * copies the captured values into a fresh instance bound to a new continuation, invoke runs that
 * instance, and invokeSuspend resumes at the step recorded in state.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import bg.SuspendLambda;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import qg.CoroutineUtils;
import util.FileUtils;
import kotlin.Unit;
import app.data.ParcelableRecord;
import kotlin.coroutines.Continuation;

public final class AdFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before applyFlags has been called, 1 after it. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int state;
    public final boolean flagA;
    public final boolean flagB;
    public final ParcelableRecord service;

    public AdFlagCoroutine(ParcelableRecord parcelableRecord, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.service = parcelableRecord;
        this.flagA = z;
        this.flagB = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdFlagCoroutine(this.service, this.flagA, this.flagB, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            // Rethrows if the value this step was resumed with carries a failure.
            CoroutineUtils.throwOnFailure(result);
            boolean z = this.flagA;
            boolean z2 = this.flagB;
            // Set before the call so that, if applyFlags suspends and later resumes this
            // continuation, invokeSuspend enters the branch that only checks the result.
            // applyFlags is therefore not run a second time.
            this.state = 1;
            if (FileUtils.applyFlags(this.service, z, z2, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
