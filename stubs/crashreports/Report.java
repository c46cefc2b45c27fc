// Stands in for a Crashlytics report waiting to be sent.
package crashreports;

public final class Report {
    public final String identifier;

    public Report(String identifier) {
        this.identifier = identifier;
    }
}
