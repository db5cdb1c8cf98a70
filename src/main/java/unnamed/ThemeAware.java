/*
 * isThemeActive returns true only when the session's token state value is LoggedIn.
 */
package unnamed;

public interface ThemeAware extends AppInitializer {
    static boolean isThemeActive() {
        CenterSessionManager instance = CenterSessionManager.INSTANCE;
        return CenterSessionManager.getTokenState().getValue() instanceof LoggedIn;
    }
}
