package com.brivelix.yuehome.ad.tobid

/**
 * 业务广告位到 ToBid 实际广告位的映射结果。
 */
data class TobidSlotPlacement(
    val appId: String?,
    val placementId: String,
    val fallbackAppId: String? = null,
    val fallbackPlacementId: String? = null,
    val source: TobidAdSource = TobidAdSource.TOBID,
    val thirdAdPlacement: TobidThirdAdPlacement? = null
)
