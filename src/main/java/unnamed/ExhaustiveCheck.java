package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Reached when a when over a closed set of types matched nothing. */
public final class ExhaustiveCheck {
    private ExhaustiveCheck() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
