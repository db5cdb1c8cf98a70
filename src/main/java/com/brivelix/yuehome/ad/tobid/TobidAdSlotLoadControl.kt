/*
 * Limits ToBid ad slot loads with a daily success cap and a cooldown after the last success.
 * Counts are kept per slot code, user-group config and split slot id in a named local store. check
 * resolves the slot code and reads today's state, resetting a counter left from an earlier day,
 * then lets evaluate decide. recordSuccess should run after each successful load so the count
 * grows and the timestamp moves forward. Each state key owns three store entries, and days are
 * local calendar dates.
 */
package com.brivelix.yuehome.ad.tobid

import java.util.Calendar
import unnamed.Quill
import unnamed.LocalStore2
import unnamed.LocalStore
import unnamed.LogLevel

object TobidAdSlotLoadControl {
    private const val KEY_DATE_SUFFIX = "_date"

    private const val KEY_COUNT_SUFFIX = "_success_count"

    private const val KEY_LAST_SUCCESS_SUFFIX = "_last_success_at"

    private const val MILLIS_PER_SECOND = 1000L

    private const val STORE_NAME = "tobid_ad_slot_load_control"

    private const val TAG = "TobidAdSlotLoadControl"

    suspend fun check(
        fallbackSlotCode: String,
        slot: TobidAdSlotInfo?,
        userGroupConfig: String?,
        splitSlotId: Long?,
        nowMillis: Long = System.currentTimeMillis(),
    ): CheckResult {
        // A null slot means no limits, so the shared Allowed result is returned with zero count
        // and no limit.
        if (slot == null) return CheckResult.Allowed

        // A null or blank slotCode falls back to fallbackSlotCode, which is then used for both the
        // state key and the log.
        val actualSlotCode = slot.slotCode.takeIf { !it.isNullOrBlank() } ?: fallbackSlotCode
        // Disabled slots are rejected before the store is read, so currentCount stays 0 here;
        // evaluate repeats this check for direct callers.
        if (!slot.isEnabled()) {
            return CheckResult(
                allowed = false,
                reason = "disabled",
                dailyLimit = slot.dailyLimit,
            )
        }

        val todayKey = todayKey()
        val stateKey = buildStateKey(actualSlotCode, userGroupConfig, splitSlotId)
        val state = readState(stateKey, todayKey)
        val result = evaluate(
            slot = slot,
            state = state,
            nowMillis = nowMillis,
            todayKey = todayKey,
        )
        // Only denials are logged, and the message is built only when at least one INFO sink
        // exists.
        if (!result.allowed) {
            val level = LogLevel.INFO
            val sinks = Quill.sinksFor(level, TAG)
            if (sinks.isNotEmpty()) {
                val message = try {
                    "ToBid ad slot load limited. slotCode=$actualSlotCode, reason=${result.reason}, " +
                        "count=${result.currentCount}, dailyLimit=${result.dailyLimit}, " +
                        "remainingCooldownSeconds=${result.remainingCooldownSeconds}"
                } catch (e: Throwable) {
                    // If building the message throws, the error is dispatched instead and the same
                    // denial is still returned.
                    Quill.dispatch(sinks, level, TAG, e, "Quill message supplier failed.")
                    return result
                }
                Quill.dispatch(sinks, level, TAG, null, message)
            }
        }
        return result
    }

    /**
     * Touches no store, so it can run on any State. The checks run in a fixed order: disabled,
     * then daily limit, then cooldown. A slot that has reached its cap reports daily_limit even
     * while it is still cooling down.
     */
    fun evaluate(
        slot: TobidAdSlotInfo,
        state: State,
        nowMillis: Long,
        todayKey: String,
    ): CheckResult {
        // A count stamped with another date, or with no date, counts as 0.
        val successCount = if (state.date == todayKey) state.successCount else 0
        val dailyLimit = slot.dailyLimit

        if (!slot.isEnabled()) {
            return CheckResult(
                allowed = false,
                reason = "disabled",
                currentCount = successCount,
                dailyLimit = dailyLimit,
                remainingCooldownSeconds = 0,
            )
        }
        // A null or non-positive limit means no cap. For example, with a limit of 3 and a count of
        // 3 the load is denied.
        if (dailyLimit != null && dailyLimit > 0 && successCount >= dailyLimit) {
            return CheckResult(
                allowed = false,
                reason = "daily_limit",
                currentCount = successCount,
                dailyLimit = dailyLimit,
                remainingCooldownSeconds = 0,
            )
        }

        val cooldownSeconds = slot.cooldownSeconds
        // A lastSuccessAtMs of 0 means no success has been recorded. The timestamp is never reset
        // by day, so a cooldown can carry across midnight.
        if (cooldownSeconds != null && cooldownSeconds > 0 && state.lastSuccessAtMs > 0L) {
            val cooldownMillis = cooldownSeconds * MILLIS_PER_SECOND
            // If the clock moved backwards, elapsed time is clamped to 0 and the full cooldown
            // remains.
            val elapsedMillis = (nowMillis - state.lastSuccessAtMs).coerceAtLeast(0L)
            if (elapsedMillis < cooldownMillis) {
                // Round the remaining time up to whole seconds.
                val remainingSeconds = ((cooldownMillis - elapsedMillis + 999L) / 1000L).toInt()
                return CheckResult(
                    allowed = false,
                    reason = "cooldown",
                    currentCount = successCount,
                    dailyLimit = dailyLimit,
                    remainingCooldownSeconds = remainingSeconds,
                )
            }
        }

        // An allowed result still reports today's count and the limit.
        return CheckResult.Allowed.copy(
            currentCount = successCount,
            dailyLimit = dailyLimit,
        )
    }

    suspend fun recordSuccess(
        slot: TobidAdSlotInfo,
        userGroupConfig: String?,
        splitSlotId: Long?,
        nowMillis: Long = System.currentTimeMillis(),
    ) {
        // A slot whose slotCode is null or blank is not recorded; check's fallback code is not
        // used here.
        val slotCode = slot.slotCode ?: return
        if (slotCode.isBlank()) return

        val stateKey = buildStateKey(slotCode, userGroupConfig, splitSlotId)
        val todayKey = todayKey()
        val store = store()
        val currentDate = store.getString(dateKey(stateKey))
        // A missing date or another day's date restarts the count, so the first success of a day
        // stores 1.
        val currentCount = if (currentDate != todayKey) {
            0
        } else {
            store.getIntOrDefault(countKey(stateKey), 0)
        }

        // Date, count and time are written together as one chained update.
        store.setString(dateKey(stateKey), todayKey)
            .setInt(countKey(stateKey), currentCount + 1)
            .setLong(lastSuccessKey(stateKey), nowMillis)
        val level = LogLevel.INFO
        val sinks = Quill.sinksFor(level, TAG)
        if (sinks.isNotEmpty()) {
            val newCount = currentCount + 1
            val message = try {
                "Record ToBid ad slot load success. slotCode=$slotCode, count=$newCount, " +
                    "lastSuccessAtMs=$nowMillis"
            } catch (e: Throwable) {
                Quill.dispatch(sinks, level, TAG, e, "Quill message supplier failed.")
                return
            }
            Quill.dispatch(sinks, level, TAG, null, message)
        }
    }

    private suspend fun readState(stateKey: String, todayKey: String): State {
        val store = store()
        val date = store.getString(dateKey(stateKey))
        val count = store.getIntOrDefault(countKey(stateKey), 0)
        val lastSuccessAtMs = store.getLongOrZero(lastSuccessKey(stateKey))
        // A counter left over from an earlier day is reset to zero for today.
        if (date != null && date != todayKey && count != 0) {
            store.setString(dateKey(stateKey), todayKey)
                .setInt(countKey(stateKey), 0)
        }
        // A null date also yields a count of 0, while lastSuccessAtMs is passed through unchanged.
        return State(
            date = date,
            successCount = if (date == todayKey) count else 0,
            lastSuccessAtMs = lastSuccessAtMs,
        )
    }

    private fun buildStateKey(slotCode: String, userGroupConfig: String?, splitSlotId: Long?): String {
        // Nulls become empty parts. For example, slot "A" with no group and split id 7 gives
        // "A__7".
        return "${slotCode}_${userGroupConfig.orEmpty()}_${splitSlotId ?: ""}"
    }

    private fun todayKey(): String {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1; the result is year, month and day as
        // zero-padded digits.
        return String.format(
            "%04d%02d%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
        )
    }

    /**
     * The !! throws if the store cannot be obtained.
     */
    private fun store(): LocalStore2 = LocalStore.getStore(STORE_NAME)!!

    private fun dateKey(stateKey: String) = "$stateKey$KEY_DATE_SUFFIX"

    private fun countKey(stateKey: String) = "$stateKey$KEY_COUNT_SUFFIX"

    private fun lastSuccessKey(stateKey: String) = "$stateKey$KEY_LAST_SUCCESS_SUFFIX"

    data class State(
        val date: String?,
        val successCount: Int,
        val lastSuccessAtMs: Long,
    )

    /**
     * reason is "disabled", "daily_limit" or "cooldown" for a denial, and null when the load is
     * allowed.
     */
    data class CheckResult(
        val allowed: Boolean,
        val reason: String? = null,
        val currentCount: Int = 0,
        val dailyLimit: Int? = null,
        val remainingCooldownSeconds: Int = 0,
    ) {
        companion object {
            /**
             * evaluate copies this shared instance to add the count and limit.
             */
            val Allowed = CheckResult(allowed = true)
        }
    }
}
