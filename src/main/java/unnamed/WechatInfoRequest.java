package unnamed;

/** The WeChat authorization code the bind and sync endpoints take. */
public final class WechatInfoRequest {
    public final String code;

    public WechatInfoRequest(String code) {
        this.code = code;
    }
}
