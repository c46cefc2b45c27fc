// Stands in for androidx.webkit.internal.WebMessagePortImpl, whose boundary field is private.
package app.messaging;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class MessagePort {
    public WebMessagePortBoundaryInterface boundary;
}
