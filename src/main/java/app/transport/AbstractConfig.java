/*
 * Empty abstract base type that declares no members or behavior.
 */
package app.transport;

public abstract class AbstractConfig {
}
