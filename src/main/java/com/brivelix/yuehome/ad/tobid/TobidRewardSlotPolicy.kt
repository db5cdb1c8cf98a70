/*
 * Pure helpers for ToBid reward slots. isValid decides whether a slot configuration is usable, and
 * the other two return either the same slot or a copy with fields overridden, never changing the
 * input.
 */
package com.brivelix.yuehome.ad.tobid

/**
 * 作用：集中处理 ToBid 模板在 reward 系列槽位上的特殊规则，统一管理模板启用判断、业务配置补偿，以及 load_control 兼容清理。
 * 使用限制：本类只关心模板差异规则，不负责广告展示流程。
 */
object TobidRewardSlotPolicy {
    /**
     * Requires an enabled slot bound to a third-party placement whose enabled flag is not false; a
     * null enabled value counts as enabled.
     */
    fun isValid(adSlot: TobidAdSlotInfo?): Boolean {
        return adSlot != null &&
            adSlot.isEnabled() &&
            adSlot.bindType == "THIRD_AD_PLACEMENT" &&
            adSlot.thirdAdPlacement != null &&
            adSlot.thirdAdPlacement?.enabled != false
    }

    fun businessInfo(
        adSlot: TobidAdSlotInfo,
        slotKey: String,
        treasureBoxRewardGold: Int?
    ): TobidAdSlotInfo {
        // 中文注释：宝箱激励视频槽位传入宝箱价值时，用它覆盖模板默认 reward。
        return if (slotKey == "earn_treasure_box_reward_video" && treasureBoxRewardGold != null) {
            adSlot.copy(rewardCoinAmount = treasureBoxRewardGold)
        } else {
            adSlot
        }
    }

    fun loadControlInfo(
        adSlot: TobidAdSlotInfo,
        slotKey: String,
        bidType: String?,
        isSdkLoadable: Boolean
    ): TobidAdSlotInfo {
        // 中文注释：earn_rewarded 槽位的 load_control 标成 daily_limit 且可加载时，清掉 load_control。
        return if (
            slotKey == "earn_rewarded" &&
            bidType == "daily_limit" &&
            isSdkLoadable
        ) {
            // The copy clears both dailyLimit and cooldownSeconds; every other field keeps its
            // value.
            adSlot.copy(dailyLimit = null, cooldownSeconds = null)
        } else {
            adSlot
        }
    }
}
