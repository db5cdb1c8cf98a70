package unnamed;

/** Makes the key of a home tab. */
public final class HomeTabKeyCompanion {
    public static HomeTabKey fromTab(HomeTab tab) {
        return new HomeTabKey(tab.id, tab.name, tab.isProduct);
    }
}
