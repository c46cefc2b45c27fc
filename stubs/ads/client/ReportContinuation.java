// Stands in for the ads client-signal reporter's send step (a built report and its code).
package ads.client;

public final class ReportContinuation {
    public final Object report;
    public final int code;

    public ReportContinuation(Object report, int code) {
        this.report = report;
        this.code = code;
    }
}
