package unnamed;

/**
 * A callback that CoroutineJob.registerCompletion registers; no member of it is called.
 */
public interface CompletionCallback {
}
