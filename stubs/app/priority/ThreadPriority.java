// Stands in for datatransport's Priority.
package app.priority;

public enum ThreadPriority {
    HIGHEST
}
