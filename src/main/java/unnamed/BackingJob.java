package unnamed;

/**
 * The job that a JobBackedCoroutine node is attached to.
 */
public interface BackingJob extends CoroutineJob {
    /** The job's state: a CompletedExceptionally once it failed, else its value or progress. */
    Object getState();

    /** Detaches the node from the job. */
    void removeNode(JobBackedCoroutine node);

    /** A child failed with cause; true when the job handles it by cancelling. */
    boolean cancelFromChild(Throwable cause);
}
