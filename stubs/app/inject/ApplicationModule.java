// Stands in for UMP consent's application-scoped module.
package app.inject;

import android.app.Application;

public final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
