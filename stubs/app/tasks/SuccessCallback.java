// Stands in for Play services Tasks' OnSuccessListener.
package app.tasks;

public interface SuccessCallback {
    void onCompleted(Object result);
}
