package unnamed

import org.json.JSONException
import org.json.JSONObject

/** JSON helpers that never throw. */
object JsonUtils {

    /** Puts the value under the key; a failure is logged and leaves the object as it was. */
    @JvmStatic
    fun putSafely(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            Logger3.getInstance().error(null, "JSON put failed", e)
        }
    }
}
