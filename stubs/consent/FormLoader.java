// Stands in for UMP consent's form loader.
package consent;

import app.inject.InstanceFactory;

public final class FormLoader {
    public LazyProvider resources;
    public InstanceFactory componentFactory;
    /** The last form loaded, or null. */
    public ConsentForm loaded;

    public void onFormLoaded(ConsentForm form) {
        loaded = form;
    }
}
