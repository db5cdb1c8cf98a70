package unnamed;

/**
 * Whose login token a web page gets: the center account's or the current tenant's.
 */
public enum NavigationScope {
    CENTER,
    TENANT
}
