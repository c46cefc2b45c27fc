// Stands in for androidx.webkit's peer factory of JavaScriptReplyProxyImpl (getOrCreatePeer's callable).
package app.util;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerFactory implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundary;
    public final int kind;

    public PeerFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new JavaScriptReplyProxyImpl(boundary);
    }
}
