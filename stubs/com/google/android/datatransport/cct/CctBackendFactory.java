// Stands in for datatransport's BackendFactory.
package com.google.android.datatransport.cct;

import app.transport.BackendConfig;
import app.transport.TransportBackend;

public interface CctBackendFactory {
    TransportBackend create(BackendConfig config);
}
