package unnamed;

/**
 * The main screen's tab state: the key of the tab last shown (sent to the backend as
 * x-bs-last-active-tab) and the route of the current tab.
 */
public final class TabState {
    public static volatile String currentTabKey;
    public static volatile String currentRoute;
}
