// Stands in for androidx.webkit.WebMessageCompat of webkit 1.5+ (string or ArrayBuffer payload); 1.4.0 has strings only.
package app.webkit;

public final class WebMessageData {
    /** 0 string, 1 ArrayBuffer. */
    public final int type;
    public final String text;
    public final byte[] bytes;

    public WebMessageData(String text) {
        this.type = 0;
        this.text = text;
        this.bytes = null;
    }

    public WebMessageData(byte[] bytes) {
        this.type = 1;
        this.text = null;
        this.bytes = bytes;
    }
}
