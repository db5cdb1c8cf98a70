package unnamed;

/** The navigators the ops router hands its matched actions to. */
public final class NavigatorSet {
    /** Opens a native content action's detail page. */
    public final EarnRefDialogHelper contentDetailNavigator;

    public NavigatorSet(EarnRefDialogHelper contentDetailNavigator) {
        this.contentDetailNavigator = contentDetailNavigator;
    }
}
