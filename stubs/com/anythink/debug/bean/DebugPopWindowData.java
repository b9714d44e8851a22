// Stand-in for AnyThink/TopOn's debugger DebugPopWindowData (not served).
package com.anythink.debug.bean;

public class DebugPopWindowData {
    public static class PlaceGroupData {
    }
}
