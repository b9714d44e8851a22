// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.g;

public class ax {
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }
}
