/*
 * Two load kinds: Refresh and LoadMore.
 */
package unnamed;

public enum LoadType2 {
    Refresh,
    LoadMore;
}
