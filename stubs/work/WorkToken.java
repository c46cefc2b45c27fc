// Stands in for WorkManager's StartStopToken (work-runtime 2.8+; absent from 2.7.1).
package work;

public final class WorkToken {
    public final String workSpecId;

    public WorkToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
