/*
 * Sends one integer to the shared PageStore under a fixed key with the true flag, and finishes
 * with Unit once the send completes. invokeSuspend has two states: state 0 performs the send, and
 * state 1 resumes after a suspended send without sending again. The value is captured at
 * construction and copied by create, so each launch reports the same number.
 */
package app.splash.flow;

import app.docs.PageStore;
import kotlin.coroutines.Continuation;
import suspending.ContinuationImpl;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import basics.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReportIntCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final int value;

    public ReportIntCoroutine(int value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ReportIntCoroutine(this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportIntCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            CoroutineUtils.checkResult(result);
        } else {
            CoroutineUtils.checkResult(result);
            PageStore store = PageStore.shared;
            String key = c_2.I("");
            // The label is set before send so a suspended send resumes into state 1 and only
            // returns Unit.
            this.label = 1;
            if (store.send(key, true, new Integer(this.value), this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
