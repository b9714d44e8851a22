package vf;

import kotlin.Unit;

/** kotlin.Unit under its R8 name: its instance. */
public final class y_2 {
    public static final Unit a = Unit.INSTANCE;

    private y_2() {
    }
}
