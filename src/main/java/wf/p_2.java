package wf;

import java.util.Map;

import kotlin.collections.MapsKt;

/** kotlin.collections.EmptyMap under its R8 name: n = the instance. */
public final class p_2 {
    public static final Map<Object, Object> n = MapsKt.emptyMap();

    private p_2() {
    }
}
