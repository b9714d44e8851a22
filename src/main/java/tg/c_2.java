package tg;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines.flow.FlowCollector under its R8 name, whose emit the implementers name a. */
public interface c_2 extends FlowCollector<Object> {
    Object a(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return a(value, continuation);
    }
}
