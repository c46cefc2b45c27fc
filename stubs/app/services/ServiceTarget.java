// Stands in for the library receiver that takes a named call with its arguments.
package app.services;

import java.util.List;

public interface ServiceTarget {
    void deliver(String name, List args);
}
