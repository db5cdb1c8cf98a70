package unnamed;

/** The WeChat profile the bind and sync endpoints take. Nothing reads its fields yet. */
public final class WechatInfoRequest {
}
