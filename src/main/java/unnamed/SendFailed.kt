package unnamed

/** The WeChat auth request could not be sent (WechatAuthCoroutine). */
object SendFailed : SyncResult
