package unnamed;

/** A login page that can sign in with WeChat. */
public interface WechatLoginHost {
    void startWechatLogin();
}
