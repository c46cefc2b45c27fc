// Stands in for the ads client-signal reporter's send step (a built report and its code).
package C;

public final class DialogBuilder {
    public final Object report;
    public final int code;

    public DialogBuilder(Object report, int code) {
        this.report = report;
        this.code = code;
    }
}
