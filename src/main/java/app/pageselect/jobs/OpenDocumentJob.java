/*
 * Coroutine that publishes a document name together with a force flag to the shared PageStore and
 * waits for the send to finish. The first entry packs name and force into a Pair and calls send
 * for a key. If send suspends, the coroutine returns COROUTINE_SUSPENDED and is resumed later with
 * label 1, which ends with Unit.
 */
package app.pageselect.jobs;

import app.docs.PageStore;

import com.bumptech.glide.c_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import qg.w_2;

public final class OpenDocumentJob
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final String name;
    public final boolean force;
    /**
     * State-machine position: 0 before the send is issued, 1 after it. Any other value throws
     * IllegalStateException on resume.
     */
    public int label;

    public OpenDocumentJob(String name, boolean force, Continuation completion) {
        super(2, completion);
        this.name = name;
        this.force = force;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenDocumentJob(name, force, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenDocumentJob) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            w_2.n0(result);
            PageStore shared = PageStore.shared;
            String key = c_2.I("");
            // force is boxed to a Boolean because the Pair holds objects, so the receiver gets the
            // name first and the flag second.
            Boolean forced = force;
            String name = this.name;
            Pair pair = new Pair(name, forced);
            // The label moves to 1 before send so that a resume after suspension does not publish
            // the pair again.
            this.label = 1;
            // Publish the (name, force) pair under the key and suspend until it is delivered.
            if (shared.send(key, true, pair, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (label != 1) {
                String key = c_2.I("");
                throw new IllegalStateException(key);
            }
            w_2.n0(result);
        }
        return Unit.INSTANCE;
    }
}
