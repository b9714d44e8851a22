package webkit.compat;

/** A WebView feature by its public and its internal name (androidx.webkit's ApiFeature); kind 2 has no framework API, so only the WebView APK's feature list counts. */
public class WebViewFeature {
    public final String publicName;
    public final String internalName;
    public final int kind;

    public WebViewFeature(String publicName, String internalName, int kind) {
        this.publicName = publicName;
        this.internalName = internalName;
        this.kind = kind;
    }

    public boolean isSupported() {
        return WebViewFeatureSet.supportedFeatures.contains(internalName);
    }
}
