// Stands in for kotlin.coroutines.Continuation (no Kotlin runtime on the class path).
package app.coroutines;

public interface Resumable {
}
