package wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the wrapped callback when invoked (kind 1: the office viewer's leave action after its ad). */
public final class ActionWrapper implements Function0<Unit> {
    public final Function0 callback;
    public final int kind;

    public ActionWrapper(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
