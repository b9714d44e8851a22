/*
 * Flow wrapper whose collect runs the upstream flow into a PrefStringCollector built from the
 * downstream collector plus the dir and name fields, so values reach the caller only through that
 * collector.
 */
package app.docs;

import kotlin.coroutines.Continuation;

import core.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DirectoryFlow implements Flow {

    public final Flow flow;
    public final String dir;
    public final String name;

    public DirectoryFlow(Flow flow, String dir, String name) {

        this.flow = flow;
        this.dir = dir;
        this.name = name;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {

        PrefStringCollector stringCollector = new PrefStringCollector(collector, this.dir, this.name);
        Object collect = this.flow.collect(stringCollector, continuation);

        // Passes the suspension marker up unchanged so the caller resumes later; otherwise
        // collection has ended and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {

            return collect;
        }

        return Unit.INSTANCE;
    }
}
