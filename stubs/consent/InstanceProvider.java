// Stands in for Dagger's InstanceFactory as UMP consent uses it: provides one given instance.
package consent;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
