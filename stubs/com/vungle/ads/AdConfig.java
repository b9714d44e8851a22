// Stand-in for Vungle/Liftoff's AdConfig (not served).
package com.vungle.ads;

public class AdConfig {
}
