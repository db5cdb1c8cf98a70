package unnamed;

/**
 * Reads an unboxed kotlin.Result value or a ResultFailure (see ResultBox).
 */
public final class Results {
    private Results() {
    }

    /** The exception a failed result holds, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return ResultBox.exceptionOrNull(result);
    }
}
