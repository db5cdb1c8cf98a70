package unnamed;

/**
 * What the popup host knows about the main screen: the tab shown (1 is home), whether cold start
 * finished, the popup mode and whether popups are held back.
 */
public final class PopupState {
    public int currentTab;
    public boolean coldStartReady;
    public int mode;
    public boolean suppressed;
}
