// Stands in for Firebase measurement's component base (its core and stored state).
package app.measurement;

import analytics.EventParams;

public abstract class CoreComponent {
    public Object core;

    public abstract State getState();

    public static class State {
        public EventParams storedBundle;
    }
}
