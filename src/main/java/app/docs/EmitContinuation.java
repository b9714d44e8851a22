/*
 * Continuation for PageStore.emit. It keeps the resumed result and the label saying where emit
 * stopped, and on resume sets the label's top bit so emit reuses this object instead of wrapping
 * it again.
 */
package app.docs;

import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final PageStore outer;

    public EmitContinuation(PageStore outer, Continuation continuation) {

        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= 0x80000000;

        this.outer.emit(null, null, this);

        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
