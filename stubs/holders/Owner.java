// Stands in for a library holder with a current and a pending value.
package holders;

public class Owner {
    public Object current;
    public Object pending;
}
