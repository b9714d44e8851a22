// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.g;

public class m_2 extends ba_2 {
    public void d(String value) {
    }

    public String d() {
        return null;
    }

    public void h(String value) {
    }

    public void m(int status) {
    }

    public String v() {
        return null;
    }

    public String w() {
        return null;
    }

    public String ak() {
        return null;
    }

    public String ao() {
        return null;
    }
}
