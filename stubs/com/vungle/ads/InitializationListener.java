// Stand-in for Vungle/Liftoff's InitializationListener (not served).
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
