/*
 * Suspending check that looks for a Deferred in FutureCache under a key and reports what that
 * Deferred yields. With no entry it answers false at once. Otherwise it awaits the Deferred and
 * returns its Boolean result, so the answer reflects the finished job's outcome rather than the
 * mere presence of an entry.
 */
package app.state;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.CoroutineUtils;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import app.coroutine.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContainsCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final FutureCache cache;
    public final String key;
    public int state;

    public ContainsCoroutine(FutureCache futureCache, String key, Continuation continuation) {
        super(2, continuation);
        this.cache = futureCache;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContainsCoroutine(this.cache, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke returns the body's result directly: either the Boolean or the suspension marker.
        return ((ContainsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean found = true;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(result);
                // A resumption carrying a failure is rethrown by throwOnFailure, and a result that
                // is not a Boolean would fail the cast.
                return Boolean.valueOf(((Boolean) result).booleanValue());
            }
            throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
        }
        CoroutineUtils.throwOnFailure(result);
        kotlinx.coroutines.Deferred job = (kotlinx.coroutines.Deferred) this.cache.futures.get(this.key);
        if (job != null) {
            // State is set to 1 before await so that, after a suspension, the resumed call takes
            // the state-1 branch and unboxes the awaited value there.
            this.state = 1;
            result = job.await(this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
            return Boolean.valueOf(((Boolean) result).booleanValue());
        }
        found = false;
        return Boolean.valueOf(found);
    }
}
