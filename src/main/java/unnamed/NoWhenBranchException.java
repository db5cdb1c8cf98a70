package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a branch on a closed set of cases meets a case it does not know. */
public final class NoWhenBranchException extends NoWhenBranchMatchedException {
}
