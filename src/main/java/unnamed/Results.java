package unnamed;

/**
 * Reads an unboxed kotlin.Result value (see ResultUtils).
 */
public final class Results {
    private Results() {
    }

    /** The exception a failed result holds, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return ResultUtils.exceptionOrNull(result);
    }
}
