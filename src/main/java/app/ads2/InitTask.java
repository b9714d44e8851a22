/*
 * Coroutine body that starts the attribution manager's shared instance and completes with Unit. It
 * has no suspension point, so all of its work runs inside a single invokeSuspend call.
 */
package app.ads2;

public final class InitTask extends app.coroutine.impl.ContinuationImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public InitTask(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation continuation) {
        return new app.ads2.InitTask(continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // invoke builds a fresh task bound to the caller's continuation and runs its body
        // directly, then returns Unit instead of the body's own result.
        app.ads2.InitTask initTask = new app.ads2.InitTask(continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        initTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the start value carries a failure, before the attribution manager is
        // touched.
        app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
        attribution.AttributionManager.Companion.getClass();
        attribution.AttributionManager.instance.start();
        return kotlin.Unit.INSTANCE;
    }
}
