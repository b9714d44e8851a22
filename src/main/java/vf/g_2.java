package vf;

import kotlin.LazyThreadSafetyMode;

/** kotlin.LazyThreadSafetyMode under its R8 name: its constants. */
public final class g_2 {
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;

    private g_2() {
    }
}
