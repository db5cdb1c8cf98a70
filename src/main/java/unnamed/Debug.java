package unnamed;

import android.util.Log;

/**
 * Reached where a branch on a closed set of cases meets a case it does not know: most forms throw
 * {@link NoWhenBranchException}; {@link #fail()}, {@link #log()} and {@link #logUnexpected()} only log it, and
 * their callers return.
 */
public final class Debug {
    private Debug() {
    }

    public static void fail() {
        log();
    }

    public static void unreachable() {
        throw new NoWhenBranchException();
    }

    public static void reportUnexpected() {
        throw new NoWhenBranchException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchException();
    }

    public static void b() {
        throw new NoWhenBranchException();
    }

    public static void log() {
        Log.w("Debug", "Unexpected case", new NoWhenBranchException());
    }

    public static void logUnexpected() {
        log();
    }

    public static void throwReadOnly() {
        throw new UnsupportedOperationException();
    }
}
