// Stands in for Firebase components' LazySet (resolved values, or providers still pending).
package app.provision;

import java.util.HashSet;
import java.util.Set;

public final class ListenableCache {
    public volatile Set resolved;
    public final Set pending = new HashSet();
}
