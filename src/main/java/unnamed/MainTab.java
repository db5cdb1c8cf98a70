/*
 * Main-screen tabs; their ordinals 0 to 3 follow declaration order.
 */
package unnamed;

public enum MainTab {
    HOME,
    LIFE,
    STORE,
    MINE;

    public static final EarnRefDialogHelper lookup = new EarnRefDialogHelper(9);
}
