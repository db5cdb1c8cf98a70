package unnamed;

/**
 * Cash-out channel of the earn wallet. channel is the name the server uses for it (parsePayment
 * reads it back, the saved order keeps it).
 */
public enum Payment {
    DAJING("DAJING"),
    WECHAT_TRANSFER("WECHAT_TRANSFER"),
    YUNZHONGBAO("YUNZHONGBAO");

    public final String channel;

    Payment(String channel) {
        this.channel = channel;
    }
}
