/*
 * Lets Java code throw Kotlin's NoWhenBranchMatchedException, the error of an unmatched when.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class KotlinErrors {
    private KotlinErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
