// Stands in for UMP consent's module that holds the Application.
package app.inject;

public final class ApplicationHolder {
    public Object application;
}
