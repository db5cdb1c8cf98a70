/*
 * Three build channels, each fixed to a numeric code from 0 to 2.
 */
package unnamed;

public enum BuildChannel {
    RELEASE(0), TEST(1), PREVIEW(2);
    public final int code;

    private BuildChannel(int code) {
        this.code = code;
    }
}
