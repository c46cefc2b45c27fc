// Stands in for UMP consent's Dagger factories: kind 1 makes the consent form, kind 2 the settings repository.
package common;

import consent.ConsentForm;
import consent.ConsentSettings;
import javax.inject.Provider;

public final class ChainedProvider implements Provider {
    public final Object[] dependencies;
    public final int kind;

    public ChainedProvider(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.dependencies = new Object[]{a, b, c, d, e, f};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 1 ? new ConsentForm() : new ConsentSettings();
    }
}
