// Stands in for UMP consent's service module (a binding plus a shared dependency).
package app.inject;

import app.service.ServiceBinding;

public final class ServiceModule {
    public final ServiceBinding binding;
    public final SharedDependency dependency;

    public ServiceModule(ServiceBinding binding, SharedDependency dependency) {
        this.binding = binding;
        this.dependency = dependency;
    }
}
