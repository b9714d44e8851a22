// Stand-in for AnyThink/TopOn's NativeAd (not served): an ad that has no content.
package com.anythink.nativead.api;

public class NativeAd {
    NativeAd() {
    }
}
