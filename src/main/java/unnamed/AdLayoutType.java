/*
 * Three plain ad layout kinds, with no fields or methods.
 */
package unnamed;

public enum AdLayoutType {
    BANNER,
    TAB,
    FEED
}
