package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * Results of the pay authorizations, keyed by the transaction token the request was launched with:
 * WeChat's answers to the mini program launches (WechatHelper.miniProgramResponses, as the WeChat
 * entry delivers them), the mini program's reply read from their extMsg JSON (openId, verified).
 */
object PayAuthCallbacks {
    @JvmStatic
    val results: Flow<Pair<String?, WechatAuthResult?>>
        get() = (WechatHelper.miniProgramResponses as Flow<*>).map { answer ->
            val launch = answer as LaunchInfo
            launch.token to launch.payload?.takeIf { it.isNotBlank() }?.let {
                runCatching {
                    val json = JSONObject(it)
                    WechatAuthResult(json.optString("openId", ""), json.optBoolean("verified", false))
                }.getOrNull()
            }
        }
}
