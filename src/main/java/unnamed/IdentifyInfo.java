package unnamed;

/**
 * Why the analytics identity was set.
 */
public enum IdentifyInfo {
    LOGIN,
    ACCOUNT_SWITCH,
    SESSION_RESTORE
}
