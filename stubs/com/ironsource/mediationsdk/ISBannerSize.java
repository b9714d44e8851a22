// Stand-in for ironSource's ISBannerSize (a plain stand-in).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
