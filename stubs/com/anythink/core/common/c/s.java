// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.c;

public final class s {
    private static final s INSTANCE = new s();

    public static s a() {
        return INSTANCE;
    }

    public final r_2 b() {
        return null;
    }
}
