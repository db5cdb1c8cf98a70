package unnamed;

/** Retries the feed load after a failure. */
public interface FeedRetryHandler {
    void retry();
}
