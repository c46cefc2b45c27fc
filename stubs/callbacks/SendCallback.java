// Stands in for Crashlytics' report-send completion callback.
package callbacks;

public interface SendCallback {
}
