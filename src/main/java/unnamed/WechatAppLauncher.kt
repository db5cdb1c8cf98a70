package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import kotlin.jvm.internal.Ref
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import org.json.JSONObject

internal object WechatAppLauncher {

    /**
     * Returns true when a route was dispatched successfully, or when a deferred intent was handled
     * but produced no payload. If both extras are present, the payload string wins and the source
     * intent is ignored.
     */
    suspend fun handleLaunchIntent(
        activity: Activity,
        intent: Intent?
    ): Boolean {
        val rawPayload = intent?.getStringExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD")
        val sourceIntent = intent?.let { current ->
            if (Build.VERSION.SDK_INT >= 33) {
                LaunchIntentExtras.getSourceIntent(current)
            } else {
                @Suppress("DEPRECATION")
                current.getParcelableExtra<Intent>("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT")
            }
        }
        val handled = if (!rawPayload.isNullOrBlank()) {
            dispatchPayload(
                activity = activity,
                rawPayload = rawPayload
            )
        } else if (sourceIntent != null) {
            handleDeferredIntent(
                activity = activity,
                intent = sourceIntent
            )
        } else {
            false
        }
        // Both extras are removed whatever the outcome, so a later call with the same intent finds
        // neither and returns false.
        intent?.removeExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD")
        intent?.removeExtra("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT")
        return handled
    }

    /** The trimmed string under [key], or null when it is absent, JSON null or blank. */
    private fun optTrimmedString(key: String, json: JSONObject): String? =
        if (json.isNull(key)) null else json.optString(key).trim().takeIf { it.isNotEmpty() }

    private suspend fun handleDeferredIntent(
        activity: Activity,
        intent: Intent
    ): Boolean {
        // Initialization must be started and its job joined before WechatHelper sees the intent.
        // When getInitJob returns null there is nothing to wait for.
        startInitializer(activity.application)
        getInitJob()?.join()
        // The holder starts with a null element and is passed into the dispatcher, then read at
        // the end of this method.
        val payload = Ref.ObjectRef<String?>()
        val handled = WechatHelper.handleIntent(intent, OaidDispatcher(payload, 0))
        if (!handled) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "WechatAppLaunch", null, "Deferred wechat intent was not handled.")
            }
            return false
        }
        // A handled intent that left no payload counts as success, and no route is dispatched.
        val resolvedPayload = payload.element ?: return true
        return dispatchPayload(
            activity = activity,
            rawPayload = resolvedPayload
        )
    }

    private suspend fun dispatchPayload(
        activity: Activity,
        rawPayload: String?
    ): Boolean {
        // A null result covers blank or oversized text, bad JSON, an unknown type, a missing
        // required target id, and an undecodable extra.
        val launchPayload = parsePayload(rawPayload)
        if (launchPayload == null) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "WechatAppLaunch", null, "Wechat app launch payload is invalid.")
            }
            return false
        }
        val scene = launchPayload.scene
        val targetTenantId = launchPayload.tenantId
        val tenantReady = switchTenant(targetTenantId)
        // HOME still proceeds when the tenant could not be switched. Every other scene aborts.
        if (!tenantReady && scene != LaunchScene.HOME) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                val message = try {
                    "Wechat app launch tenant is unavailable. scene=$scene"
                } catch (supplierError: Throwable) {
                    Quill.dispatch(sinks, LogLevel.WARN, "WechatAppLaunch", supplierError, "Quill message supplier failed.")
                    return false
                }
                Quill.dispatch(sinks, LogLevel.WARN, "WechatAppLaunch", null, message)
            }
            return false
        }
        // LIVE and PRODUCT_DETAIL need a SessionManager capability and a current cached session.
        // COUPONS additionally needs a UserSession capability and isThemeActive to be true.
        val isSessionReady = when (scene) {
            LaunchScene.HOME -> true
            LaunchScene.LIVE,
            LaunchScene.PRODUCT_DETAIL -> resolveTenantRouter() != null && LockedSessionCache.resolveCurrent() != null

            LaunchScene.COUPONS -> resolveSessionProvider() != null
                    && UserSession.isThemeActive()
                    && resolveTenantRouter() != null
                    && LockedSessionCache.resolveCurrent() != null
        }
        if (!isSessionReady) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                val message = try {
                    "Wechat app launch session is unavailable. scene=$scene"
                } catch (supplierError: Throwable) {
                    Quill.dispatch(sinks, LogLevel.WARN, "WechatAppLaunch", supplierError, "Quill message supplier failed.")
                    return false
                }
                Quill.dispatch(sinks, LogLevel.WARN, "WechatAppLaunch", null, message)
            }
            return false
        }
        val route = when (scene) {
            LaunchScene.HOME -> {
                "ydj://main/tab?tab=HOME"
            }

            LaunchScene.LIVE -> launchPayload.targetId
                ?.let { activityId -> "ydj://live/room?id=${Uri.encode(activityId)}" }

            LaunchScene.PRODUCT_DETAIL -> launchPayload.targetId
                ?.let { productId ->
                    val targetPath = Uri.encode("/pages/type/productDetails?id=${Uri.encode(productId)}")
                    "ydj://web?path=$targetPath&scope=tenant"
                }

            LaunchScene.COUPONS -> {
                "ydj://web?path=${Uri.encode("/pages/mine/welfareList")}&scope=tenant"
            }
        }
        // Only LIVE or PRODUCT_DETAIL without a targetId yields a null route here.
        if (route == null) {
            return false
        }
        val router = resolveOpsRouter()
        if (router == null) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "WechatAppLaunch", null, "OpsRouter is unavailable for wechat app launch.")
            }
            return false
        }
        // Exceptions thrown by route are captured in the result instead of propagating. A normal
        // return keeps route's own Boolean.
        val result = runCatching {
            OpsRouter.route(router, activity, OpsRouteRequest(route, null, null, null, null, 126))
        }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                val message = try {
                    "Dispatch wechat app launch failed. scene=$scene"
                } catch (supplierError: Throwable) {
                    // The routing failure is attached to the message-building error, so a single
                    // log entry carries both throwables.
                    supplierError.addSuppressed(failure)
                    Quill.dispatch(
                        sinks,
                        LogLevel.ERROR,
                        "WechatAppLaunch",
                        supplierError,
                        "Quill message supplier failed. Original throwable is attached as suppressed."
                    )
                    // The result holds a failure on this path, so getOrDefault gives false.
                    return result.getOrDefault(false)
                }
                Quill.dispatch(sinks, LogLevel.ERROR, "WechatAppLaunch", failure, message)
            }
        }
        // Gives route's Boolean on success, or false when route threw.
        return result.getOrDefault(false)
    }

    /**
     * Looks the UserSession capability up on AsterManager.typeImage. Any exception from the lookup
     * becomes null, which callers treat as unavailable.
     */
    private fun resolveSessionProvider(): UserSession? {
        return runCatching {
            AsterManager.typeImage.getCapability(UserSession::class.java)
        }.getOrNull()
    }

    /**
     * Same lookup pattern for SessionManager. Its presence is both a readiness check and a
     * precondition for switching tenants.
     */
    private fun resolveTenantRouter(): SessionManager? {
        return runCatching {
            AsterManager.typeImage.getCapability(SessionManager::class.java)
        }.getOrNull()
    }

    /**
     * Same lookup pattern for the OpsRouter capability that dispatches routes.
     */
    private fun resolveOpsRouter(): OpsRouter? {
        return runCatching {
            AsterManager.typeImage.getCapability(OpsRouter::class.java)
        }.getOrNull()
    }

    /**
     * Returns true when no switch is needed, meaning the target is null, blank, or already
     * current. It returns false when the SessionManager capability is missing, the switch fails,
     * or the new tenant cannot be prepared. CancellationException is always rethrown so coroutine
     * cancellation is not swallowed as a failure.
     */
    private suspend fun switchTenant(targetTenantId: String?): Boolean {
        if (targetTenantId == null) {
            return true
        }
        val normalizedTenantId = targetTenantId.trim()
        if (normalizedTenantId.isEmpty()) {
            return true
        }
        val router = resolveTenantRouter() ?: return false
        // The current tenant id is captured before switching so it can be restored later. It is
        // null when no session is cached, and rollback then does nothing.
        val currentTenantId = LockedSessionCache.resolveCurrent()?.tenantId
        if (currentTenantId == normalizedTenantId) {
            return true
        }
        val switched = try {
            LockedSessionCache.switchTenant(normalizedTenantId)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "WechatAppLaunch", exception, "Switch tenant for wechat app launch failed.")
            }
            false
        }
        if (!switched) {
            return false
        }
        // Without a UserSession the new tenant cannot be checked, so the switch is undone without
        // any status check.
        val session = resolveSessionProvider() ?: run {
            // Restore the tenant that was active before the switch.
            rollbackTenant(
                router = router,
                tenantId = currentTenantId,
                session = null
            )
            return false
        }
        // A false result or an exception from checkTenantStatus both count as not prepared, and
        // either one triggers the rollback below.
        val prepared = try {
            session.checkTenantStatus()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "WechatAppLaunch", exception, "Prepare tenant auth for wechat app launch failed.")
            }
            false
        }
        if (!prepared) {
            rollbackTenant(
                router = router,
                tenantId = currentTenantId,
                session = session
            )
        }
        return prepared
    }

    /**
     * Does nothing when the previous tenant id is null or blank. Otherwise it switches back and
     * re-runs checkTenantStatus when a session is given. Errors are logged and never thrown, apart
     * from cancellation.
     */
    private suspend fun rollbackTenant(
        router: SessionManager,
        tenantId: String?,
        session: UserSession?
    ) {
        val rollbackTenantId = tenantId ?: return
        if (rollbackTenantId.isBlank()) {
            return
        }
        try {
            LockedSessionCache.switchTenant(rollbackTenantId)
            if (session != null) {
                session.checkTenantStatus()
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, "WechatAppLaunch")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, "WechatAppLaunch", exception, "Rollback tenant after wechat app launch failed.")
            }
        }
    }

    /**
     * Limits are 16,384 characters for the whole text, 256 for a target id and 128 for tenantId. A
     * missing type defaults to "home". For example, {"type":"live","activityId":" 42 "} yields
     * LIVE with targetId "42" and tenantId null.
     */
    private fun parsePayload(rawPayload: String?): LaunchPayload? {
        val payloadText = rawPayload
            ?.trim()
            ?.takeIf { it.isNotEmpty() && it.length <= 16_384 }
            ?: return null
        val json = runCatching {
            JSONObject(payloadText)
        }.getOrNull() ?: return null
        // Only scenes that need an id read one. The field is "activityId" for LIVE and "pid" for
        // PRODUCT_DETAIL, and an overlong id is dropped to null.
        val type = optTrimmedString("type", json) ?: "home"
        val scene = LaunchScene.fromType(type)
        if (scene == null) {
            return null
        }
        val targetId = when (scene) {
            LaunchScene.HOME -> {
                null
            }

            LaunchScene.LIVE -> {
                optTrimmedString("activityId", json)?.takeIf { it.length <= 256 }
            }

            LaunchScene.PRODUCT_DETAIL -> {
                optTrimmedString("pid", json)?.takeIf { it.length <= 256 }
            }

            LaunchScene.COUPONS -> {
                null
            }
        }
        if (scene.requiresTarget && targetId == null) {
            return null
        }
        // "extra" is Base64 text of a JSON object carrying tenantId. If extra is present but fails
        // to decode or parse, or lacks a tenantId of at most 128 characters, the whole payload is
        // rejected rather than launched without a tenant.
        val extra = optTrimmedString("extra", json)
        val tenantId = extra?.let { encoded ->
            runCatching {
                val decodedExtra = String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8)
                optTrimmedString("tenantId", JSONObject(decodedExtra))
            }.getOrNull()?.takeIf { it.length <= 128 }
        }
        if (extra != null && tenantId == null) {
            return null
        }
        return LaunchPayload(
            scene = scene,
            targetId = targetId,
            tenantId = tenantId
        )
    }

    private fun startInitializer(application: Application) {
        SdkInitializer2.startInit(application)
    }

    private fun getInitJob(): Job? {
        // initJob is read under SdkInitializer2.lock.
        return synchronized(SdkInitializer2.lock) { SdkInitializer2.initJob }
    }

    /**
     * A null tenantId means the launch keeps whatever tenant is current.
     */
    private data class LaunchPayload(
        @JvmField
        val scene: LaunchScene,
        @JvmField
        val targetId: String?,
        @JvmField
        val tenantId: String?,
    )

    /**
     * Scenes with requiresTarget set are rejected by parsePayload when no target id is present.
     */
    private enum class LaunchScene(
        val requiresTarget: Boolean,
    ) {
        HOME(
            requiresTarget = false
        ),
        LIVE(
            requiresTarget = true
        ),
        PRODUCT_DETAIL(
            requiresTarget = true
        ),
        COUPONS(
            requiresTarget = false
        );

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Home" or "product_detail" give null and
             * the payload is rejected.
             */
            fun fromType(type: String): LaunchScene? {
                return when (type) {
                    "home" -> HOME
                    "live" -> LIVE
                    "productDetail" -> PRODUCT_DETAIL
                    "coupons" -> COUPONS
                    else -> null
                }
            }
        }
    }
}
