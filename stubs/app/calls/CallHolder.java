// Stands in for a library's pending call (its target and name) that BackgroundTask's default kind delivers.
package app.calls;

public final class CallHolder {
    public Object target;
    public Object name;
}
