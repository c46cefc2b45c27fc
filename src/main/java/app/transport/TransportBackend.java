/*
 * Marker interface with no methods, used as the type of cached backends.
 */
package app.transport;

public interface TransportBackend {
}
