// Stands in for kotlin.jvm.internal.Lambda.
package app.runtime;

import app.functions.UnaryFunction;

public abstract class LambdaBase implements UnaryFunction {
}
