// Stands in for the WebView boundary interface of webkit 1.5+ (message payloads), absent from webkit 1.4.0.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();

    /** WebMessageBoundaryInterface as webkit 1.5+ declares it, with getMessagePayload. */
    interface Source extends WebMessageBoundaryInterface {
        InvocationHandler getMessagePayload();
    }
}
