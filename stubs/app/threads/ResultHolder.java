// Stands in for a library future that a callable completes with its value or exception.
package app.threads;

public interface ResultHolder {
    void set(Object value);

    void setException(Throwable error);
}
