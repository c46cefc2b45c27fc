// Stands in for Firebase measurement's accessor of the service client.
package util;

import app.measurement.MeasurementCore;
import app.measurement.ServiceClient;

public final class ComponentAccess {
    public static ServiceClient serviceClient(MeasurementCore core) {
        return (ServiceClient) core;
    }
}
