// Stands in for UMP consent's form component.
package consent;

public final class FormComponent {
    public ComponentHolder components;
}
