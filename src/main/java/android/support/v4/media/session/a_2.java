package android.support.v4.media.session;

import android.webkit.TracingConfig;

/** R8's outline that begins the framework tracing config (androidx.webkit's ApiHelperForP.start). */
public final class a_2 {
    public static TracingConfig.Builder p() {
        return new TracingConfig.Builder();
    }
}
