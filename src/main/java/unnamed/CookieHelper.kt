package unnamed

import android.content.Context
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.internal.http.receiveHeaders

/**
 * The request-routing cookie: the signed-in uid the center session manager keeps in the
 * `request_routing_cookie` preferences, handed to web pages and downloads as `x-yl-cctx`.
 */
object CookieHelper {
    @JvmStatic
    @Volatile
    var context: Context? = null

    @JvmStatic
    fun read(key: String): String? =
        context?.getSharedPreferences("request_routing_cookie", Context.MODE_PRIVATE)?.getString(key, null)

    @JvmStatic
    fun getCctx(): String? = read("bs_request_header_persisted_uid")

    @JvmStatic
    fun getCookies(url: String): String? = android.webkit.CookieManager.getInstance().getCookie(url)

    /** The request's Cookie header with the routing cookie added, or null when there is neither. */
    @JvmStatic
    fun resolveCookie(cookie: String?): String? {
        val cctx = getCctx() ?: return cookie
        return if (cookie.isNullOrBlank()) "x-yl-cctx=$cctx" else "$cookie; x-yl-cctx=$cctx"
    }

    @JvmStatic
    fun saveFromResponse(jar: CookieJar, url: HttpUrl, headers: Headers) = jar.receiveHeaders(url, headers)
}
