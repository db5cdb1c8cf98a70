package unnamed;

/**
 * The handle an active state exposes through Activatable.getHandle.
 */
public interface ActivationHandle {
}
