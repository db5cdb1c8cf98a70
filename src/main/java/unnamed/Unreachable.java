package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Marks a branch that an exhaustive switch never takes: reaching it throws.
 */
public final class Unreachable {
    public final int kind;

    public Unreachable(int kind) {
        this.kind = kind;
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void raise() {
        fail();
    }
}
