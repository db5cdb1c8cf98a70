package unnamed

/** What the WeChat transfer authorization hands back: the open id and whether it is verified. */
class WechatAuthResult(@JvmField val openId: String, @JvmField val verified: Boolean)
