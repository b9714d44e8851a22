/*
 * Coroutine body that passes one FileMetaRecord to the shared DatabaseHolder's persist and
 * finishes when that call does. It holds only the record and no reference to the reader activity.
 */
package app.pdf;

import app.filemeta.DatabaseHolder;
import app.filemeta.FileMetaRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResourceReleaser extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileMetaRecord source;

    /**
     * 0 before persist is called and 1 afterwards. A resume with label 1 returns Unit without
     * calling persist a second time.
     */
    public int label;

    public ResourceReleaser(FileMetaRecord record, Continuation continuation) {
        super(2, continuation);
        this.source = record;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResourceReleaser(this.source, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResourceReleaser) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                qg.w_2.n0(result);
            } else {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            qg.w_2.n0(result);
            DatabaseHolder db = DatabaseHolder.instance;
            this.label = 1;
            // The label is set before the call, so if persist suspends, the resume skips straight
            // to returning Unit. A call that finishes at once returns Unit within this same run.
            if (db.persist(this.source, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
