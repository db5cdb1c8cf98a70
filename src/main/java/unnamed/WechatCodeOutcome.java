package unnamed;

/** A WeChat login whose account has no mobile bound yet: the authorization code binds one. */
public final class WechatCodeOutcome extends LoginOutcome {
    public final String code;

    public WechatCodeOutcome(String code) {
        this.code = code;
    }
}
