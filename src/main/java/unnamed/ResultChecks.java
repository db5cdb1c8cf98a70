package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Checks on unboxed kotlin.Result values and on exhaustive branches.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** The exception a failed result holds, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return ResultUtils.exceptionOrNull(result);
    }

    /** Fails the way a Kotlin when without a matching branch fails. */
    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
