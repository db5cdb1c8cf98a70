/*
 * Holds one ad slot's remote config, which Gson fills into nullable fields, and turns it into the
 * values callers use: an enabled flag, a third-party placement id, whether to load a splash or
 * native ad, and timings. All three auto-refresh time calculations go through
 * resolvedAutoRefreshMillis. A null or non-positive autoRefreshSeconds therefore makes each of
 * them return null. Display and destroy durations fall back to companion defaults.
 */
package com.brivelix.yuehome.ad.tobid

import com.google.gson.annotations.SerializedName

data class TobidAdSlotInfo(
    @field:SerializedName("slotCode")
    val slotCode: String? = null,

    @field:SerializedName("slotName")
    val slotName: String? = null,

    /** 广告位开关（远端 enabled）；仅为 true 时 [isEnabled] 为真。 */
    @field:SerializedName("enabled")
    val enabled: Boolean? = null,

    @field:SerializedName("splashDuration")
    val splashDuration: Int? = null,

    @field:SerializedName("dailyLimit")
    val dailyLimit: Int? = null,

    @field:SerializedName("rewardCoinAmount")
    val rewardCoinAmount: Int? = null,

    @field:SerializedName("cooldownSeconds")
    val cooldownSeconds: Int? = null,

    @field:SerializedName("destroyDurationSeconds")
    val destroyDurationSeconds: Double? = null,

    @field:SerializedName("autoRefreshSeconds")
    val autoRefreshSeconds: Int? = null,

    @field:SerializedName("bindType")
    val bindType: String? = null,

    @field:SerializedName("thirdAdPlacement")
    val thirdAdPlacement: TobidThirdAdPlacement? = null
) {
    fun isEnabled(): Boolean = enabled == true

    /**
     * 自动刷新动作的绝对触发点。
     * `null` 表示起点无效（非正数）或关闭自动刷新。
     */
    fun resolvedAutoRefreshAtMillis(baseMillis: Long): Long? {
        // A non-positive base returns null before the interval is checked, so base 0 gives null
        // even with a 30-second interval.
        val base = baseMillis.takeIf { it > 0L } ?: return null
        val intervalMillis = resolvedAutoRefreshMillis() ?: return null
        return base + intervalMillis
    }

    /**
     * 剩余自动刷新等待时长；`null` 表示起点无效或未启用自动刷新。
     */
    fun remainingAutoRefreshMillis(baseMillis: Long, nowMillis: Long = System.currentTimeMillis()): Long? =
        resolvedAutoRefreshAtMillis(baseMillis)?.minus(nowMillis)

    /**
     * Returns an empty string when the placement or its id is missing.
     */
    fun resolvedAdSlotId(): String =
        thirdAdPlacement?.placementId.orEmpty()

    /**
     * Checks only bindType and ignores both enabled flags, unlike shouldLoadTobidNative.
     */
    fun shouldLoadTobidSplash(): Boolean =
        bindType == "THIRD_AD_PLACEMENT"

    /**
     * A null placement enabled flag counts as enabled; only an explicit false blocks loading.
     */
    fun shouldLoadTobidNative(): Boolean =
        isEnabled() &&
            bindType == "THIRD_AD_PLACEMENT" &&
            thirdAdPlacement?.enabled != false

    /**
     * 加载失败后，计算下一次允许尝试加载的绝对时间。
     * 已排定的时间点晚于当前时间时保持不变，否则为当前时间加上 [resolvedAutoRefreshMillis]。
     * `null` 表示远端关闭自动刷新。
     */
    fun resolvedAutoRefreshAtAfterFailure(baseMillis: Long, nowMillis: Long = System.currentTimeMillis()): Long? {
        val intervalMillis = resolvedAutoRefreshMillis() ?: return null
        // Here baseMillis is not required to be positive. Base 10_000 with now 8_000 keeps 10_000;
        // base 5_000 with now 8_000 and 30 seconds gives 38_000.
        if (baseMillis > nowMillis) return baseMillis
        return nowMillis + intervalMillis
    }

    /** 自动刷新间隔（毫秒）；`null` 表示关闭自动刷新。 */
    fun resolvedAutoRefreshMillis(): Long? =
        autoRefreshSeconds?.takeIf { it > 0 }?.times(1000L)

    /** 展示时长（秒）；未设置或非正数时取默认值。 */
    fun resolvedDisplayDurationSeconds(): Long =
        splashDuration?.toLong()?.takeIf { it > 0L } ?: DEFAULT_SPLASH_AD_EXPOSURE_DURATION_SECONDS

    /** 广告销毁超时（毫秒）。 */
    fun resolvedDestroyDurationMillis(): Long {
        // Null gives the 6_000 ms default, zero or negative gives 0, and 1.5 seconds gives 1_500
        // ms.
        val sec = destroyDurationSeconds ?: return DEFAULT_SPLASH_AD_DESTROY_TIMEOUT_MS
        if (sec <= 0.0) return 0L
        return (sec * 1000.0).toLong()
    }

    companion object {
        const val SLOT_CODE_SPLASH = "splash_01"

        /** 用户中心广告位。 */
        const val SLOT_CODE_USER_CENTER_BANNER = "ucenter_banner"

        const val DEFAULT_SPLASH_AD_EXPOSURE_DURATION_SECONDS = 5L

        const val DEFAULT_SPLASH_AD_DESTROY_TIMEOUT_MS = 6_000L
        private const val MILLIS_PER_SECOND = 1000L
    }
}
