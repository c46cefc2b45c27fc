// Stands in for Firebase measurement's service client (app metadata and its call queue).
package app.measurement;

public interface ServiceClient {
    AppDescriptor createDescriptor(boolean withConsent);

    void enqueue(Runnable call);
}
