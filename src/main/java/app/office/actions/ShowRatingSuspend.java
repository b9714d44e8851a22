/*
 * Coroutine body that writes Boolean TRUE under a fixed key through PageStore.shared.send, with
 * true as the second argument, and finishes with Unit. Label 0 makes the write and returns the
 * suspended marker if send suspends. Label 1 is the resume after the write, and other labels
 * throw. It captures no state, so invoke just builds a new instance for the completion and starts
 * it.
 */
package app.office.actions;

import kotlin.coroutines.Continuation;
import app.docs.PageStore;
import continuation.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import coroutines.CoroutineUtils;
import core.Unit;
import com.bumptech.glide.c_2;

public final class ShowRatingSuspend extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;

    public ShowRatingSuspend(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ShowRatingSuspend((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowRatingSuspend(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = label;
        if (step == 0) {
            CoroutineUtils.throwOnFailure(result);
            PageStore store = PageStore.shared;
            String key = c_2.I("");
            Boolean value = Boolean.TRUE;
            // Setting the label before send makes the resume go to the step-1 check instead of
            // repeating the write.
            this.label = 1;
            if (store.send(key, true, value, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (step != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
