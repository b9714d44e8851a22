package com.facebook.appevents;

/** The app's ad-result listener (not Facebook's): b load result, c show error, d load error; each does nothing unless overridden. */
public abstract class o_2 {
    public void b(boolean loaded, boolean isAd, String message) {
    }

    public void c(Throwable error) {
    }

    public void d(Throwable error) {
    }
}
