package unnamed;

/**
 * An ops route that opens a tab of the main page, by tab name ("HOME" when none is given).
 */
public final class MainTabAction {
    public final String tabName;

    public MainTabAction(String tabName) {
        this.tabName = tabName;
    }
}
