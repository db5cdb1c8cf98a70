package unnamed;

/**
 * Two screen kinds, with SPLASH at ordinal 0 and SETTING at ordinal 1.
 */
public enum ScreenType {
    SPLASH,
    SETTING;

    ScreenType() {
    }
}
