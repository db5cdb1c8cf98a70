package unnamed;

/**
 * Single-method supplier of a TaskHandle, usable as a lambda target.
 */
public interface TaskSource {
    TaskHandle get();
}
