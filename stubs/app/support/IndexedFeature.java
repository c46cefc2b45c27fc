// Stands in for androidx.webkit's ApiFeature.NoFramework (webkit 1.5+): a feature only the WebView APK offers.
package app.support;

import androidx.webkit.internal.WebViewFeatureInternal;

public abstract class IndexedFeature {
    public final int index;
    public final String publicName;
    public final String internalName;

    public IndexedFeature(int index, String publicName, String internalName) {
        this.index = index;
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public boolean isSupported() {
        return WebViewFeatureInternal.getWebViewApkFeaturesForTesting().contains(internalName);
    }
}
