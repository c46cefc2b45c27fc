// Stands in for Firebase measurement's scheduler context of delayed tasks.
package app.measurement;

public interface TaskContext {
}
