/*
 * Flow wrapper whose collect runs the upstream flow into a PrefLongCollector built from the
 * downstream collector, the name and the timestamp, so values reach the caller only through that
 * collector.
 */
package app.docs;

import kotlin.coroutines.Continuation;

import core.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TimestampedFlow implements Flow {

    public final Flow flow;
    public final String name;
    public final long timestamp;

    public TimestampedFlow(Flow flow, String name, long timestamp) {

        this.flow = flow;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {

        PrefLongCollector collectorPrefLong = new PrefLongCollector(collector, this.name, this.timestamp);
        Object collect = this.flow.collect(collectorPrefLong, continuation);

        // Passes the suspension marker up unchanged; otherwise collection has ended and Unit is
        // returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {

            return collect;
        }

        return Unit.INSTANCE;
    }
}
