// Stands in for an ads query request (its context and WebView).
package query;

import android.content.Context;
import android.webkit.WebView;

public final class QueryRequest {
    public Context context;
    public WebView webView;
}
