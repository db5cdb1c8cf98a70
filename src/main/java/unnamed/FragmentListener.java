package unnamed;

/**
 * Told about the lifecycle of the fragment it was added to.
 */
public interface FragmentListener {
}
