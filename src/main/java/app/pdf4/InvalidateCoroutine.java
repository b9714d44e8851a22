package app.pdf4;

import app.coroutine.CoroutineScope;
import app.coroutine.CoroutineSingletons;
import app.coroutine.CoroutineUtils;
import app.coroutine.context.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.dispatch.Function2;
import util.base.Unit;

public final class InvalidateCoroutine extends ContinuationImpl implements Function2 {
    public final PageOverlayView target;

    public InvalidateCoroutine(PageOverlayView view, Continuation continuation) {
        super(2, continuation);
        this.target = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvalidateCoroutine(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvalidateCoroutine coroutine = (InvalidateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        this.target.invalidate();
        return Unit.INSTANCE;
    }
}
