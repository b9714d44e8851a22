// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.d;

public final class g_2 {
    public static f_2 a(String code, String message) {
        return new f_2();
    }
}
