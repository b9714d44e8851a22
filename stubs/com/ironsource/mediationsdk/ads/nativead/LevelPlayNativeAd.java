// Stand-in for ironSource LevelPlay's LevelPlayNativeAd (a plain stand-in).
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
}
