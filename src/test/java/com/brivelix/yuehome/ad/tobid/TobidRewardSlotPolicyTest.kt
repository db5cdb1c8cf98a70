/*
 * Unit tests for three pure functions of TobidRewardSlotPolicy: whether a slot's binding is valid,
 * the treasure-box reward override, and the lifting of load limits. Every case starts from one
 * enabled "earn_rewarded" fixture.
 */
package com.brivelix.yuehome.ad.tobid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TobidRewardSlotPolicyTest {
    private val placement = TobidThirdAdPlacement(placementId = "p1", appId = "a1", channelCode = "gdt")
    /**
     * The fixture is valid as built. Each case below changes one field through copy, so a failure
     * points at that field.
     */
    private val slot = TobidAdSlotInfo(
        slotCode = "earn_rewarded",
        enabled = true,
        dailyLimit = 3,
        cooldownSeconds = 30,
        rewardCoinAmount = 10,
        bindType = "THIRD_AD_PLACEMENT",
        thirdAdPlacement = placement
    )

    @Test
    fun rewardSlotIsValidOnlyWhenEnabledBoundToAThirdPlacementThatIsNotSwitchedOff() {
        assertTrue(TobidRewardSlotPolicy.isValid(slot))
        // A null enabled flag on the placement still counts as on; only an explicit false turns it
        // off. A null enabled on the slot itself makes it invalid.
        assertTrue(TobidRewardSlotPolicy.isValid(slot.copy(thirdAdPlacement = placement.copy(enabled = null))))
        assertFalse(TobidRewardSlotPolicy.isValid(null))
        assertFalse(TobidRewardSlotPolicy.isValid(slot.copy(enabled = null)))
        assertFalse(TobidRewardSlotPolicy.isValid(slot.copy(bindType = "TOBID")))
        assertFalse(TobidRewardSlotPolicy.isValid(slot.copy(thirdAdPlacement = null)))
        assertFalse(TobidRewardSlotPolicy.isValid(slot.copy(thirdAdPlacement = placement.copy(enabled = false))))
    }

    @Test
    fun treasureBoxSlotTakesTheBoxValueAsItsReward() {
        assertEquals(88, TobidRewardSlotPolicy.businessInfo(slot, "earn_treasure_box_reward_video", 88).rewardCoinAmount)
        // The same instance comes back unchanged when there is no box value or the slot code is
        // not the treasure-box one.
        assertSame(slot, TobidRewardSlotPolicy.businessInfo(slot, "earn_treasure_box_reward_video", null))
        assertSame(slot, TobidRewardSlotPolicy.businessInfo(slot, "earn_rewarded", 88))
    }

    @Test
    fun dailyLimitIsLiftedOnlyForTheEarnSlotWhenTheSdkCanLoad() {
        // Slot "earn_rewarded", reason "daily_limit" and an SDK that can load together clear both
        // the daily limit of 3 and the 30 s cooldown. Changing any one of those three inputs
        // returns the slot as it is.
        val lifted = TobidRewardSlotPolicy.loadControlInfo(slot, "earn_rewarded", "daily_limit", true)
        assertNull(lifted.dailyLimit)
        assertNull(lifted.cooldownSeconds)
        assertSame(slot, TobidRewardSlotPolicy.loadControlInfo(slot, "earn_rewarded", "daily_limit", false))
        assertSame(slot, TobidRewardSlotPolicy.loadControlInfo(slot, "earn_rewarded", "cooldown", true))
        assertSame(slot, TobidRewardSlotPolicy.loadControlInfo(slot, "splash_01", "daily_limit", true))
    }
}
