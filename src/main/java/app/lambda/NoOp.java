/*
 * One shared instance serves as either a one- or a two-argument callback. Both forms ignore their
 * arguments and return Unit.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A list callback that does nothing. */
public final class NoOp implements Function1<Object, Object>, Function2<Object, Object, Object> {
    public static final NoOp INSTANCE = new NoOp();

    @Override
    public Object invoke(Object p1) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The two-argument form behaves the same as the one-argument form.
        return Unit.INSTANCE;
    }
}
