package unnamed;

/** The user closed the one-click page. */
public final class OneClickCancelled extends OneClickAuthResult {
    public static final OneClickCancelled INSTANCE = new OneClickCancelled();

    private OneClickCancelled() {
    }
}
