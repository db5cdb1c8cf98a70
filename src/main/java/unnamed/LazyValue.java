/*
 * Contract for a value that can be read and asked whether it is initialized yet.
 */
package unnamed;

public interface LazyValue {
    Object getValue();

    boolean isInitialized();
}
