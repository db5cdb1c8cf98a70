package unnamed;

/**
 * Cash-out channel of the earn wallet. channel is the name the server uses for it (parsePayment
 * reads it back, the saved order keeps it).
 */
public enum Payment {
    DAJING("DAJING", true),
    WECHAT_TRANSFER("WECHAT_TRANSFER", true),
    YUNZHONGBAO("YUNZHONGBAO", false);

    public final String channel;
    /**
     * Whether a cashout needs the user's authorization for the channel (CashoutManager asks its
     * status endpoint). Only such channels are ready and enabled for the withdraw screen; a
     * YUNZHONGBAO order is never eligible.
     */
    public final boolean needsAuth;
    public final boolean channelReady;
    public final boolean enabled;

    Payment(String channel, boolean authorizable) {
        this.channel = channel;
        this.needsAuth = authorizable;
        this.channelReady = authorizable;
        this.enabled = authorizable;
    }
}
