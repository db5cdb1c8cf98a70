package unnamed

import org.json.JSONObject

/**
 * What a web bridge handler works with: three dependencies whose meaning each handler fixes (the
 * token refresher, the current tenant or the response sender, the refreshed callback).
 */
class BridgeHandlerContext(
    @JvmField val firstDependency: Any?,
    @JvmField val secondDependency: Any?,
    @JvmField val thirdDependency: Any?,
) {
    companion object {
        /** The trimmed, non-blank "tenantId" of the call's JSON arguments, or null. */
        @JvmStatic
        fun resolveTenant(context: BridgeHandlerContext, args: String?): String? {
            val text = args?.trim().orEmpty()
            if (!text.startsWith("{")) return null
            val json = runCatching { JSONObject(text) }.getOrNull() ?: return null
            return json.optString("tenantId", "").trim().takeIf { it.isNotEmpty() }
        }
    }
}
