// Stands in for androidx.webkit's ApiFeature (webkit 1.5+; absent from 1.4.0): a feature of the framework or the WebView APK.
package app.support;

import androidx.webkit.internal.WebViewFeatureInternal;

public abstract class VersionedFeature {
    public final String publicName;
    public final String internalName;

    public VersionedFeature(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public abstract boolean isSupportedOnApi33();

    public boolean isSupported() {
        return isSupportedOnApi33() || WebViewFeatureInternal.getWebViewApkFeaturesForTesting().contains(internalName);
    }
}
