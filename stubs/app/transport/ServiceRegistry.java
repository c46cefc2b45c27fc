// Stands in for datatransport's TransportRuntime and its uploader; nothing is sent anywhere.
package app.transport;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final Uploader scheduler = new Uploader();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public void schedule(TransportContext context, int attempt) {
        }
    }
}
