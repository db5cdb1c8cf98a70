package unnamed;

/** Coins per rewarded video and the daily limit. */
public final class AdRewardConfig {
    private final Integer coins;
    private final Integer limit;

    public AdRewardConfig(Integer coins, Integer limit) {
        this.coins = coins;
        this.limit = limit;
    }

    public Integer getCoins() {
        return coins;
    }

    public Integer getLimit() {
        return limit;
    }
}
