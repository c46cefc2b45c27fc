// Stands in for kotlin.jvm.functions.Function2.
package app.functions;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
