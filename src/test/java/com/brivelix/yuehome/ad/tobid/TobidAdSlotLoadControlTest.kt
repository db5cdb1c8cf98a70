package com.brivelix.yuehome.ad.tobid

import org.junit.Assert.assertEquals
import org.junit.Test

/** The slot load rules every ad request passes: disabled slot, daily limit by today's count, cooldown in whole seconds. */
class TobidAdSlotLoadControlTest {
    private val slot = TobidAdSlotInfo(slotCode = "splash_01", enabled = true, dailyLimit = 2, cooldownSeconds = 30)

    private fun check(slot: TobidAdSlotInfo, date: String?, count: Int, lastSuccessAt: Long, now: Long = 100_000L) =
        TobidAdSlotLoadControl.evaluate(slot, TobidAdSlotLoadControl.State(date, count, lastSuccessAt), now, "20261217")

    @Test
    fun aDisabledSlotOrOneAtItsDailyLimitIsRefused() {
        assertEquals("disabled", check(slot.copy(enabled = null), "20261217", 0, 0L).reason)
        val limited = check(slot, "20261217", 2, 0L)
        assertEquals(false, limited.allowed)
        assertEquals("daily_limit", limited.reason)
        // A count stored under another day no longer counts.
        assertEquals(true, check(slot, "20261216", 2, 0L).allowed)
        assertEquals(true, check(slot.copy(dailyLimit = 0), "20261217", 5, 0L).allowed)
    }

    @Test
    fun theCooldownRunsFromTheLastSuccessAndRoundsUp() {
        val cooling = check(slot, "20261217", 1, lastSuccessAt = 100_000L - 12_001L)
        assertEquals("cooldown", cooling.reason)
        assertEquals(18, cooling.remainingCooldownSeconds)
        // A clock that went back keeps the full cooldown.
        assertEquals(30, check(slot, "20261217", 1, lastSuccessAt = 200_000L).remainingCooldownSeconds)
        assertEquals(true, check(slot, "20261217", 1, lastSuccessAt = 100_000L - 30_000L).allowed)
    }
}
