// Stands in for kotlinx.coroutines Flow as androidx.datastore exposes it.
package app.flow;

public interface DataStream {
}
