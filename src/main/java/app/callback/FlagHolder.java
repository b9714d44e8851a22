package app.callback;

import kotlin.jvm.functions.Function0;

/** The language page's ad flag: whether its native ad takes the small layout (not switched on here). */
public final class FlagHolder {
    public static final FlagHolder flags = new FlagHolder();

    public final Function0<Boolean> flag = () -> Boolean.FALSE;
}
