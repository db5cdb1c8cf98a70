/*
 * Declares the ad-slot config request; the annotation names the header, converter and logging
 * classes applied to it.
 */
package com.brivelix.yuehome.ad.tobid

import unnamed.ApiResponse3
import unnamed.DefaultConverterFactory
import unnamed.HeaderInterceptor2
import unnamed.ServiceConfig
import unnamed.QueryParameterMap
import unnamed.GetEndpoint

/**
 * Requests also pass through EarnAdSlotHttpLoggingInterceptor, which reads the slotCode query
 * parameter.
 */
@ServiceConfig(HeaderInterceptor2::class, DefaultConverterFactory::class, EarnAdSlotHttpLoggingInterceptor::class)
interface TobidAdSlotApi {
    /**
     * Every entry of the map is sent as a query parameter; the reply is an ApiResponse3 around a
     * TobidAdSlotInfo.
     */
    @GetEndpoint("/app-api/ad-center/slot/get-config")
    suspend fun getConfig(@QueryParameterMap query: Map<String, String>): ApiResponse3<TobidAdSlotInfo>
}
