/*
 * Feature check that reports support only when the base check passes, d_2.U accepts
 * "MULTI_PROCESS", and the provider's statics say multi-process is enabled.
 */
package webkit.compat;

import androidx.webkit.internal.WebViewFeatureInternal;

import com.bumptech.glide.d_2;

public final class MultiProfileFeature extends WebViewFeature {
    public MultiProfileFeature() {
        super("MULTI_PROFILE", "MULTI_PROFILE", 2);
    }

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        // If this check passes but MULTI_PROCESS.isSupported() is false, the method throws
        // UnsupportedOperationException instead of returning false.
        if (d_2.U("MULTI_PROCESS")) {
            // Reading the field forces the class's static initialization.
            Object level = WebViewFeatureInternal.MULTI_PROCESS;
            if (!WebViewFeatureInternal.MULTI_PROCESS.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            // Goes through WebViewProviderLoader.factory, so the first call here also runs that
            // loader's static setup.
            return WebViewProviderLoader.factory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
