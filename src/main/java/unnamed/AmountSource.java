package unnamed;

import java.util.List;

/** The cashout channel of the earn config and its fallback amounts in cents. */
public final class AmountSource {
    private final String channel;
    private final List<Integer> amounts;

    public AmountSource(String channel, List<Integer> amounts) {
        this.channel = channel;
        this.amounts = amounts;
    }

    public String getChannel() {
        return channel;
    }

    public List<Integer> getAmounts() {
        return amounts;
    }
}
