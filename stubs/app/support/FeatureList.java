// Stands in for androidx.webkit's WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER, absent from webkit 1.4.0.
package app.support;

import androidx.webkit.internal.WebViewFeatureInternal;

public enum FeatureList {
    MESSAGE_PAYLOAD;

    /** Supported when the WebView APK names the feature. */
    public boolean isSupported() {
        return WebViewFeatureInternal.getWebViewApkFeaturesForTesting().contains("WEB_MESSAGE_ARRAY_BUFFER");
    }
}
