/*
 * Prepares and loads a page in a web activity. load checks host placement preconditions, lets an
 * optional resolver rewrite the url, gathers cookies from optional session and token providers and
 * writes them into the CookieManager for the target url. It then records the url, attaches a page
 * monitor when one is registered, and loads the web view. Resolver, cookie and monitor failures
 * are logged and skipped, and a blank url finishes the activity. Two ApiRepository extensions wrap
 * one request each in a flow that emits a single result.
 */
package unnamed

import com.brivelix.web.ui.activity.BrivelixWebActivity
import com.brivelix.web.view.BrivelixWebView
import com.tencent.smtt.sdk.CookieManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WebPageLoader(private val activity: BrivelixWebActivity, private val url: String) {
    private val con = activity

    suspend fun load() {
        // The config is loaded once and reused for the center check, the resolver context and the
        // cookie request.
        val centerConfig = con.loadCenterPubConfig()
        // Center pages cannot be opened without their config.
        if (con.hostType() == Placement.CENTER && centerConfig == null) {
            return
        }
        val tenantHost = con.resolveTenantHost(url)
        // Relative tenant urls need a resolved host.
        if (con.hostType() == Placement.TENANT) {
            if (!url.contains("://") && !url.startsWith("//") && tenantHost == null) {
                return
            }
        }

        // Without a resolver, or when it fails, the original url is used.
        var targetUrl = url
        val resolver = WebUrlResolverRegistry.resolver
        if (resolver != null) {
            targetUrl =
                runCatching {
                    resolver.resolve(url, WebUrlResolveContext(con.hostType(), centerConfig, tenantHost))
                }.getOrElse { e ->
                    val errorSinks = Quill.sinksFor(LogLevel.ERROR, "BrivelixWebActivity")
                    if (errorSinks.isNotEmpty()) {
                        Quill.dispatch(errorSinks, LogLevel.ERROR, "BrivelixWebActivity", e, "Web url resolver failed.")
                    }
                    url
                }
        }
        // A blank url here, from the resolver or from a blank input, finishes the activity, and
        // nothing is loaded.
        if (targetUrl.isBlank()) {
            val errorSinks = Quill.sinksFor(LogLevel.ERROR, "BrivelixWebActivity")
            if (errorSinks.isNotEmpty()) {
                Quill.dispatch(errorSinks, LogLevel.ERROR, "BrivelixWebActivity", null, "WebActivity resolved blank url.")
            }
            con.finish()
            return
        }

        // This flag goes into the session cookie request and also decides whether an access token
        // is looked up.
        val attachToken = con.isCookieAllowedForHost(targetUrl)
        val sessionProvider = SessionCookieRegistry.provider
        val tokenProvider = TokenCookieRegistry.provider
        // Session cookies come first, then at most one "accessToken=<token>; Path=/" entry; an
        // exception from either provider drops the whole list, including cookies already gathered.
        val cookies: List<String> =
            runCatching {
                val list = ArrayList<String>()
                if (sessionProvider != null) {
                    list.addAll(
                        SessionCookieProvider.cookiesFor(
                            WebCookieRequest(targetUrl, con.hostType(), centerConfig, attachToken),
                        ),
                    )
                }
                if (tokenProvider != null) {
                    val hostType = con.hostType()
                    val token = if (attachToken) TokenCookieProvider.accessTokenFor(hostType) else null
                    list.addAll(if (token != null) listOf("accessToken=$token; Path=/") else emptyList())
                }
                list
            }.getOrElse { e ->
                val errorSinks = Quill.sinksFor(LogLevel.ERROR, "BrivelixWebActivity")
                if (errorSinks.isNotEmpty()) {
                    Quill.dispatch(errorSinks, LogLevel.ERROR, "BrivelixWebActivity", e, "Web cookie providers failed.")
                }
                emptyList()
            }

        // With no cookies, nothing is written or cleared, so cookies already in the manager stay
        // as they were.
        if (cookies.isEmpty()) {
            val infoSinks = Quill.sinksFor(LogLevel.INFO, "BrivelixWebActivity")
            if (infoSinks.isNotEmpty()) {
                Quill.dispatch(
                    infoSinks,
                    LogLevel.INFO,
                    "BrivelixWebActivity",
                    null,
                    "Web cookie providers returned empty cookies.",
                )
            }
        } else {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            if (sessionProvider != null) {
                // Old session cookies are cleared before the new ones are set, and only when a
                // session provider is registered.
                cookieManager.removeSessionCookies(null)
            }
            for (cookie in cookies) {
                // Blank entries are skipped when setting, but they still count in the logged
                // count, which uses cookies.size.
                val value = cookie.takeUnless { it.isBlank() }
                if (value != null) {
                    cookieManager.setCookie(targetUrl, value)
                }
            }
            // Flushing persists the new cookies before the page load below.
            cookieManager.flush()
            val infoSinks = Quill.sinksFor(LogLevel.INFO, "BrivelixWebActivity")
            if (infoSinks.isNotEmpty()) {
                val message =
                    try {
                        "Web cookies synced, count=" + cookies.size + "."
                    } catch (e: Throwable) {
                        Quill.dispatch(infoSinks, LogLevel.INFO, "BrivelixWebActivity", e, "Quill message supplier failed.")
                        null
                    }
                if (message != null) {
                    Quill.dispatch(infoSinks, LogLevel.INFO, "BrivelixWebActivity", null, message)
                }
            }
        }

        // The url is recorded before monitoring and loading, even if the monitor step then fails.
        BrivelixWebActivity.recordUrl(targetUrl)
        // A monitor Exception is logged with its class name only, and the page still loads.
        try {
            if (PageMonitorRegistry.monitor != null) {
                WebHelper.setUpWebViewMonitor(con.binding.webView as BrivelixWebView, targetUrl)
            }
        } catch (e: Exception) {
            val warnSinks = Quill.sinksFor(LogLevel.WARN, "BrivelixWebActivity")
            if (warnSinks.isNotEmpty()) {
                val message =
                    try {
                        "Web page monitor failed: " + e.javaClass.simpleName
                    } catch (e2: Throwable) {
                        Quill.dispatch(warnSinks, LogLevel.WARN, "BrivelixWebActivity", e2, "Quill message supplier failed.")
                        null
                    }
                if (message != null) {
                    Quill.dispatch(warnSinks, LogLevel.WARN, "BrivelixWebActivity", null, message)
                }
            }
        }
        (con.binding.webView as BrivelixWebView).loadUrl(targetUrl)
    }
}

/**
 * Each collection makes one request and emits exactly one value; if verifyResponse throws, the
 * exception becomes an ApiFailure instead of a mapped result.
 */
fun ApiRepository.requestByIdFlow(target: ApiTarget, value: String): Flow<ApiResult> =
    flow {
        val mapper = ResponseMappers.byId
        val result =
            try {
                val response = api.requestById(target.id, value)
                verifyResponse(response)
                response.toResult(mapper)
            } catch (e: CancellationException) {
                // On the JVM this is the coroutine cancellation type, so a cancelled collector is
                // not turned into an ApiFailure.
                throw e
            } catch (e: Exception) {
                ApiFailure(e, null, null)
            }
        // emit sits outside the try, so exceptions thrown by the collector propagate and are not
        // wrapped as ApiFailure.
        emit(result)
    }

/**
 * Same flow shape as requestByIdFlow, but with two string arguments and the byPair mapper.
 */
fun ApiRepository.requestByPairFlow(first: String, second: String): Flow<ApiResult> =
    flow {
        val mapper = ResponseMappers.byPair
        val result =
            try {
                val response = api.requestByPair(first, second)
                verifyResponse(response)
                response.toResult(mapper)
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation from being reported as a failed result.
                throw e
            } catch (e: Exception) {
                ApiFailure(e, null, null)
            }
        emit(result)
    }
