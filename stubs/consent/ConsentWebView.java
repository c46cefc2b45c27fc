// Stands in for UMP consent's form WebView (its JavaScript bridge and load state).
package consent;

public final class ConsentWebView {
    public ConsentBridge bridge;
    public boolean loaded;
}
