package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/**
 * Results of the pay authorizations, keyed by the transaction token the request was launched with.
 * The WeChat entry delivers the mini program's reply (its extMsg JSON: openId, verified).
 */
object PayAuthCallbacks {
    private val flow = MutableSharedFlow<Pair<String, WechatAuthResult?>>(extraBufferCapacity = 8)

    @JvmStatic
    val results: SharedFlow<Pair<String, WechatAuthResult?>> get() = flow

    @JvmStatic
    fun deliver(token: String, extMsg: String?) {
        val result = extMsg?.takeIf { it.isNotBlank() }?.let {
            runCatching {
                val json = JSONObject(it)
                WechatAuthResult(json.optString("openId", ""), json.optBoolean("verified", false))
            }.getOrNull()
        }
        flow.tryEmit(token to result)
    }
}
