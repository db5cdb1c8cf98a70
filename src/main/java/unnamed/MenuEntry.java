/*
 * Menu actions, each tagged with whether it needs a signed-in user; for example PROFILE requires
 * login while SETTING does not.
 */
package unnamed;

public enum MenuEntry {
    SETTING(false),
    ABOUT_US(false),
    PERMISSION(false),
    PROFILE(true),
    BROWSER_HISTORY(true),
    COLLECTION(true),
    RESERVATION(true),
    AD_MANAGER(false),
    SWITCH_TENANT(true),
    FEEDBACK(true),
    FEEDBACK_LIST(true),
    CUSTOMER_SERVICE(false),
    ARTICLE_SEARCH(false),
    COURSE_SEARCH(false);

    public final boolean requiresLogin;

    MenuEntry(boolean requiresLogin) {
        this.requiresLogin = requiresLogin;
    }
}
