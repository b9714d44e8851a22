/*
 * Static pass-throughs to WebView and TracingController platform calls, each delegating with its
 * arguments unchanged.
 */
package webkit.compat;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.TracingConfig;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebKitStatics {

    @NonNull
    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static void setDataDirectorySuffix(@NonNull String str) {
        // The platform requires this before any WebView is created in the process and throws
        // IllegalStateException otherwise.
        WebView.setDataDirectorySuffix(str);
    }

    @NonNull
    public static Looper getWebViewLooper(@NonNull WebView webView) {
        return webView.getWebViewLooper();
    }

    @NonNull
    public static TracingController getTracingController() {
        // Returns the process-wide TracingController, so every caller shares one tracing session.
        return TracingController.getInstance();
    }

    public static boolean isTracing(@NonNull TracingController tracingController) {
        return tracingController.isTracing();
    }

    public static boolean stopTracing(@NonNull TracingController tracingController, @Nullable OutputStream outputStream, @NonNull Executor executor) {
        // Returns false when tracing was not running at the time of the call; otherwise the
        // collected trace is written to outputStream on executor.
        return tracingController.stop(outputStream, executor);
    }

    public static void addTracingListener(@NonNull TracingController tracingController, @NonNull TracingConfig options) {
        android.support.v4.media.session.a_2.p();
        throw null;
    }
}
