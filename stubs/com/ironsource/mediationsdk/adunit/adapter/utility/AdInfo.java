// Stand-in for ironSource LevelPlay's AdInfo (com.ironsource.mediationsdk; a plain stand-in, no network).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
