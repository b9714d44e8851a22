/*
 * A coroutine body with two states. Label 0 calls syncTask on the saved scope. Label 1 means that
 * call suspended and has now resumed, so the body just returns Unit.
 */
package app.sync;

import bg.g_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine of {@code CoroutineScope.syncTask()} (SyncTask.kt), as launched by ProviderLambda.START_SYNC. */
public final class SyncTask extends g_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public Object scope;

    public SyncTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncTask task = new SyncTask(continuation);
        // Kept so invokeSuspend can pass it to syncTask.
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        return ((SyncTask) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption rethrows here, so a failure inside syncTask ends this task with that
        // exception.
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            // Set before the call, so a later resume skips it.
            this.label = 1;
            if (SyncTaskKt.syncTask((CoroutineScope) this.scope, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
