/*
 * Two-value enum, Refresh and LoadMore, with no fields or behaviour.
 */
package unnamed;

public enum RefreshMode {
    Refresh,
    LoadMore;

    private RefreshMode() {
    }
}
