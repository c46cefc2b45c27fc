// Stands in for the play-services ads-identifier client that TimeoutThread disconnects when its time runs out.
package app.timeout;

public interface TimedOperation {
    void onTimeout();
}
