// Stands in for UMP consent's form resources.
package consent;

public final class FormResources {
}
