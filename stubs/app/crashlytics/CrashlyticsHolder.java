// Stands in for the Firebase Crashlytics core that holds the controller.
package app.crashlytics;

public final class CrashlyticsHolder {
    public CrashlyticsController controller;
}
