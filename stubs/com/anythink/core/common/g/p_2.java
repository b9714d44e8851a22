// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.g;

public class p_2 {
    public String a;
    public String b;
    public String d;
    public int f;
    public String n;
}
