// Stands in for UMP consent's WebView bridge (consent:// URLs and the form it serves).
package consent;

public abstract class ConsentBridge {
    public Object form;

    public abstract void handleUrl(String url);
}
