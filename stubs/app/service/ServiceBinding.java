// Stands in for a service binding of UMP consent's injected graph.
package app.service;

public final class ServiceBinding {
}
