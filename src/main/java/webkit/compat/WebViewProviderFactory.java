/*
 * Interface over a WebView provider: it wraps a WebView in a provider object, returns the
 * provider's statics, and lists its feature names. WebViewProviderLoader chooses the
 * implementation.
 */
package webkit.compat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures();
}
