/*
 * Reports whether multi-process WebView mode is on. After the base check it returns false when the
 * public MULTI_PROCESS query says unsupported, throws when the internal feature disagrees, and
 * otherwise asks the WebView glue statics whether multi-process is enabled.
 */
package app.support;

import androidx.webkit.WebViewFeature;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

public final class MultiProcessFeature extends IndexedFeature {
    public MultiProcessFeature(int index, String name, String key) {
        super(index, name, key);
    }

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }

        if (!WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
            return false;
        }

        if (!WebViewFeatureInternal.MULTI_PROCESS.isSupported()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        return WebViewGlueCommunicator.getFactory().getStatics().isMultiProcessEnabled();
    }
}
