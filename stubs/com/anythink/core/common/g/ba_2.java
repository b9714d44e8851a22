// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.g;

public class ba_2 {
    public int m() {
        return 0;
    }

    public boolean ag() {
        return false;
    }
}
