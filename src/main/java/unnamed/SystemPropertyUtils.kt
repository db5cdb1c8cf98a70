/*
 * Reads an Android system property through reflection and falls back to the given default on any
 * failure.
 */
package unnamed

/** Reads Android system properties (android.os.SystemProperties is hidden API). */
object SystemPropertyUtils {
    @JvmStatic
    fun getSystemProperty(key: String, defaultValue: String): String = try {
        // The method is static, so invoke takes null as its receiver.
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, defaultValue) as String
    } catch (e: Exception) {
        defaultValue
    }
}
