/*
 * Snapshot, taken once at class init, of the feature names the WebView provider reports, kept in a
 * HashSet for fast contains checks.
 */
package webkit.compat;

import java.util.Arrays;
import java.util.HashSet;

public abstract class WebViewFeatureSet {

    public static final HashSet supportedFeatures;

    static {
        String[] features = WebViewProviderLoader.factory.getSupportedFeatures();
        supportedFeatures = new HashSet(Arrays.asList(features));
    }
}
