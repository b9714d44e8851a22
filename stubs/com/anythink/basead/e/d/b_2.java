// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.e.d;

public final class b_2 {
    public static Object a() {
        return null;
    }
}
