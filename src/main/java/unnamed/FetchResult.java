package unnamed;

/**
 * An outcome of a request whose failure is kept as a FailedResult (code and message).
 */
public interface FetchResult {
}
