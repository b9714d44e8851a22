// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.core.common.a;

import com.anythink.core.common.g.m_2;

import org.json.JSONObject;

public final class e_2 {
    public static m_2 a(String placementId, JSONObject json, int format, boolean express) {
        return null;
    }
}
