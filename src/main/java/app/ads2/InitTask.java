package app.ads2;

public final class InitTask extends app.coroutine.impl.ContinuationImpl implements app.functions.Function2 {
    public InitTask(app.coroutine.context.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final app.coroutine.context.Continuation create(java.lang.Object obj, app.coroutine.context.Continuation continuation) {
        return new app.ads2.InitTask(continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        app.coroutine.core.CoroutineScope coroutineScope = (app.coroutine.core.CoroutineScope) obj;
        app.coroutine.context.Continuation continuation = (app.coroutine.context.Continuation) obj2;
        app.ads2.InitTask initTask = new app.ads2.InitTask(continuation);
        app.lang.Unit unit = app.lang.Unit.INSTANCE;
        initTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        app.coroutine.intrinsics.CoroutineSingletons coroutineSingletons = app.coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.coroutine.core.CoroutineUtils.throwOnFailure(obj);
        attribution.AttributionManager.converter.getClass();
        attribution.AttributionManager.instance.start();
        return app.lang.Unit.INSTANCE;
    }
}
