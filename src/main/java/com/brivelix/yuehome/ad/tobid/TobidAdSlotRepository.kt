/*
 * Fetches ToBid ad slot configuration from a remote API, tagged with the current tenant and user
 * when their session capabilities exist, and runs each fetched slot through TobidAdSlotLoadControl
 * to decide whether loading is allowed. Splash and user-center banner lookups return the slot info
 * only when allowed. Reward lookups also pass the info through TobidRewardSlotPolicy and redo the
 * load check only when the policy's result differs from the fetched info. Successful loads are
 * reported back through TobidAdSlotLoadControl.recordSuccess.
 */
package com.brivelix.yuehome.ad.tobid

import java.util.concurrent.CancellationException
import unnamed.AsterManager
import unnamed.ApiServiceFactory
import unnamed.CenterSessionManager
import unnamed.LockedSessionCache
import unnamed.Quill
import unnamed.SessionManager
import unnamed.ThemeAware

object TobidAdSlotRepository {
    /**
     * Keeps the tenant and user id used for the fetch, so a reward success can be recorded under
     * the same identity the check used.
     */
    data class LoadResult(
        val info: TobidAdSlotInfo,
        val loadControl: TobidAdSlotLoadControl.CheckResult,
        val tenantId: String?,
        val userId: Long?,
        val message: String? = null
    )

    private const val TAG = "TobidAdSlotRepository"

    private val api: TobidAdSlotApi by lazy { obtainApi() }

    @JvmStatic
    fun obtainApi(): TobidAdSlotApi = ApiServiceFactory.getService(TobidAdSlotApi::class) as TobidAdSlotApi

    suspend fun getRewardConfig(
        slotCode: String,
        isVip: Boolean,
        bizPeriod: Int?
    ): LoadResult? {
        // Null means the request threw or returned no data, so there is nothing for the policy to
        // adjust.
        val result = getResult(slotCode = slotCode) ?: return null
        val controlInfo = TobidRewardSlotPolicy.businessInfo(
            result.info,
            slotCode,
            bizPeriod
        )
        val controlLoadControlInfo = TobidRewardSlotPolicy.loadControlInfo(
            controlInfo,
            slotCode,
            result.loadControl.reason,
            isVip
        )
        // When the policy leaves the info equal to the fetched one, the earlier check is reused.
        // The returned info is controlInfo, not the info the check ran on.
        val controlResult = if (controlLoadControlInfo == result.info) {
            result.loadControl
        } else {
            TobidAdSlotLoadControl.check(
                slotCode,
                controlLoadControlInfo,
                result.tenantId,
                result.userId
            )
        }
        return result.copy(
            info = controlInfo,
            loadControl = controlResult
        )
    }

    suspend fun recordRewardSuccess(
        info: TobidAdSlotInfo,
        tenantId: String?,
        userId: Long?
    ) {
        TobidAdSlotLoadControl.recordSuccess(info, tenantId, userId)
    }

    suspend fun getSplashConfig(): TobidAdSlotInfo? {
        return getConfig(slotCode = "splash_01")
    }

    suspend fun getUserCenterBannerConfig(): TobidAdSlotInfo? {
        return getConfig(slotCode = "ucenter_banner")
    }

    suspend fun recordSplashLoadSuccess(info: TobidAdSlotInfo) {
        recordLoadSuccess(info)
    }

    suspend fun recordUserCenterBannerLoadSuccess(info: TobidAdSlotInfo) {
        recordLoadSuccess(info)
    }

    private suspend fun getConfig(slotCode: String): TobidAdSlotInfo? {
        val result = getResult(slotCode) ?: return null
        // A denied slot gives null, the same as a failed fetch, so callers cannot tell the two
        // apart.
        return result.info.takeIf { result.loadControl.allowed }
    }

    private suspend fun getResult(slotCode: String): LoadResult? {
        val tenantId = currentTenantId()
        val userId = currentUserId()
        val response = try {
            api.getConfig(
                buildQueries(
                    slotCode = slotCode,
                    tenantId = tenantId,
                    userId = userId
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not swallow it and log it
            // as a fetch failure.
            throw e
        } catch (e: Exception) {
            Quill.e(TAG, e) { "Fetch ToBid ad config failed. slotCode=$slotCode" }
            return null
        }
        if (response.code != 0) {
            Quill.w(TAG) {
                "Fetch ToBid ad config returned business error. slotCode=$slotCode code=${response.code}"
            }
            // A business error does not block loading; the server message is passed through.
            return LoadResult(
                info = TobidAdSlotInfo(slotCode = slotCode),
                loadControl = TobidAdSlotLoadControl.CheckResult.Allowed,
                tenantId = tenantId,
                userId = userId,
                message = response.message
            )
        }
        // A successful code with null data is treated like a failure.
        val rawInfo = response.data as TobidAdSlotInfo? ?: return null
        // For example, a server reply with a blank slotCode for a "splash_01" request is stored
        // with slotCode "splash_01", so load control sees the requested code.
        val info = if (rawInfo.slotCode.isNullOrBlank()) {
            rawInfo.copy(slotCode = slotCode)
        } else {
            rawInfo
        }
        val loadControl = TobidAdSlotLoadControl.check(
            slotCode,
            info,
            tenantId,
            userId
        )
        return LoadResult(
            info = info,
            loadControl = loadControl,
            tenantId = tenantId,
            userId = userId
        )
    }

    /**
     * Identity is read at record time here, whereas reward success uses the ids captured when the
     * config was fetched.
     */
    private suspend fun recordLoadSuccess(info: TobidAdSlotInfo) {
        val tenantId = currentTenantId()
        val userId = currentUserId()
        TobidAdSlotLoadControl.recordSuccess(info, tenantId, userId)
    }

    private fun currentTenantId(): String? {
        // Without the SessionManager capability no tenant is sent; a blank tenant id is also
        // treated as absent.
        if (AsterManager.typeImage.getCapability(SessionManager::class.java) == null) {
            return null
        }
        return LockedSessionCache.current()
            ?.tenantId
            ?.takeIf { !it.isBlank() }
    }

    private fun currentUserId(): Long? {
        if (AsterManager.typeImage.getCapability(ThemeAware::class.java) == null) {
            return null
        }
        // A uid of zero or below counts as no user, so no userId query is sent.
        return CenterSessionManager.getCurrentUid()
            ?.takeIf { it > 0L }
    }

    private fun buildQueries(
        slotCode: String,
        tenantId: String?,
        userId: Long?
    ): Map<String, String> {
        // For example, slotCode "ucenter_banner" with no tenant and user 42 gives
        // {slotCode=ucenter_banner, userId=42}.
        val queries = mutableMapOf("slotCode" to slotCode)
        tenantId?.let { queries["tenantId"] = it }
        userId?.let { queries["userId"] = it.toString() }
        return queries
    }
}
