package unnamed;

/**
 * The job that a CoroutineCancellationException names; no member of it is called.
 */
public interface CoroutineJobImpl extends CoroutineJob {
}
