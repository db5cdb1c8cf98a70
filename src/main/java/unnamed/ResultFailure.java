package unnamed;

/**
 * The failed outcome of a runCatching-style call: holds the exception in place of a value.
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
