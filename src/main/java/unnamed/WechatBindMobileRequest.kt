package unnamed

/**
 * The bind-mobile body: the code of the pending WeChat login, the mobile to bind and the SMS code
 * sent to it.
 */
class WechatBindMobileRequest(val code: String, val mobile: String?, val smsCode: String)
