/*
 * Forwards every WebView provider call to one androidx IncompatibleApkWebViewProviderFactory,
 * created with this object and held in a public field. createWebView and getStatics pass straight
 * through to it.
 */
package fallback;

import android.webkit.WebView;

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webkit.compat.WebViewProviderFactory;

/** The provider factory when the WebView APK has no support library glue (androidx.webkit's IncompatibleApkWebViewProviderFactory). */
public final class AppContext implements WebViewProviderFactory {
    public final IncompatibleApkWebViewProviderFactory factory = new IncompatibleApkWebViewProviderFactory();

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return factory.createWebView(webView);
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return factory.getStatics();
    }

    @Override
    public final String[] getSupportedFeatures() {
        // The interface's getSupportedFeatures maps onto the delegate's getWebViewFeatures, and
        // the array comes back as the delegate returns it.
        return factory.getWebViewFeatures();
    }
}
