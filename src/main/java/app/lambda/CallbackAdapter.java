/*
 * Adapts a Function1 to a FlowCollector. Each emitted value goes straight to the callback on the
 * collecting coroutine.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/** Collects a flow's values into a callback (the page store's observers). */
public final class CallbackAdapter implements FlowCollector<Object> {
    public final Function1 callback;
    public final int kind;

    public CallbackAdapter(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        callback.invoke(value);
        // Returning Unit tells the flow that emit finished without suspending.
        return Unit.INSTANCE;
    }
}
