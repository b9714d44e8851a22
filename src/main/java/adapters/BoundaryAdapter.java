/*
 * Presents the WebView provider's boundary factory as a WebViewProviderFactory. Each method
 * forwards to one WebViewProviderFactoryAdapter, built in the constructor.
 */
package adapters;

import android.webkit.WebView;

import androidx.webkit.internal.WebViewProviderFactoryAdapter;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import webkit.compat.WebViewProviderFactory;

/** The WebView APK's provider factory, through androidx.webkit's WebViewProviderFactoryAdapter. */
public final class BoundaryAdapter implements WebViewProviderFactory {
    public final WebViewProviderFactoryAdapter adapter;

    public BoundaryAdapter(WebViewProviderFactoryBoundaryInterface impl, int kind) {
        // The one adapter wraps the given boundary implementation and stays for the object's
        // lifetime. All three methods below read through it.
        this.adapter = new WebViewProviderFactoryAdapter(impl);
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return adapter.createWebView(webView);
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return adapter.getStatics();
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Supported features are whatever getWebViewFeatures returns, passed back as the same
        // array.
        return adapter.getWebViewFeatures();
    }
}
