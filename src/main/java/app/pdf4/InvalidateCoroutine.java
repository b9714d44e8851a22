/*
 * Coroutine body that only calls invalidate on a PageOverlayView. TextLinesCoroutine runs it on
 * the main dispatcher after it sets new highlight rects. It has no suspension point, so it keeps
 * no label and completes in one call.
 */
package app.pdf4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.CoroutineUtils;
import kotlin.coroutines.Continuation;
import app.coroutine.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class InvalidateCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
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
        // The result is discarded because invokeSuspend here cannot suspend, and invoke always
        // returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before the view is touched.
        CoroutineUtils.throwOnFailure(obj);
        this.target.invalidate();
        return Unit.INSTANCE;
    }
}
