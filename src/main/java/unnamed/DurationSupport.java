package unnamed;

/**
 * What Duration2 reads before it builds a value; reading it has no other effect.
 */
public final class DurationSupport {
    public static final int INIT_TOKEN = 0;

    private DurationSupport() {
    }
}
