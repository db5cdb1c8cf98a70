/*
 * Three feed kinds, each with a fixed integer value from 0 to 2.
 */
package unnamed;

public enum FeedType {
    SESSION(0),
    TIMELINE(1),
    FAVORITE(2);

    FeedType(int i) {
        this.value = i;
    }

    public final int value;
}
