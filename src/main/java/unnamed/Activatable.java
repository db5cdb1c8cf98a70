/*
 * Exposes an activation handle and whether the implementer is currently active.
 */
package unnamed;

public interface Activatable {
    ActivationHandle getHandle();

    boolean isActive();
}
