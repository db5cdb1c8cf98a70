/*
 * Holds a third-party ad placement's settings, each nullable and defaulting to null.
 */
package com.brivelix.yuehome.ad.tobid

data class TobidThirdAdPlacement(
    val placementId: String? = null,
    val placementName: String? = null,
    val channelCode: String? = null,
    val appId: String? = null,
    val adType: String? = null,
    val securityKey: String? = null,
    val enabled: Boolean? = null
)
