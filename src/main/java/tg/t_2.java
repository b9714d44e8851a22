package tg;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/** kotlinx.coroutines.flow.SharedFlowImpl under its R8 name: its static collect (i). */
public final class t_2 {
    private t_2() {
    }

    public static Object i(SharedFlow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
