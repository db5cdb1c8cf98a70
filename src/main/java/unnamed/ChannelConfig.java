/*
 * Holds a single channel value, serialized as "channel", always set to "official".
 */
package unnamed;

public final class ChannelConfig {
    @JsonName("channel")
    private final String channel;

    public ChannelConfig(int i) {
        channel = "official";
    }

    public ChannelConfig() {
        this(0);
    }
}
