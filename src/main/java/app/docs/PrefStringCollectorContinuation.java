/*
 * Continuation for PrefStringCollector.emit. It stores the resumed result, sets the label's top
 * bit to mark a resume, and calls emit again with a null value and itself.
 */
package app.docs;

import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;

public final class PrefStringCollectorContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final PrefStringCollector outer;

    public PrefStringCollectorContinuation( PrefStringCollector outer, Continuation continuation ) {

        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= 0x80000000;

        return outer.emit(null, this);
    }
}
