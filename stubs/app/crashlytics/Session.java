// Stands in for a Firebase Crashlytics session.
package app.crashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Session {
    public final AtomicBoolean isOpen = new AtomicBoolean();
}
