package com.brivelix.yuehome.ad.tobid;

import java.util.Map;

import kotlin.coroutines.Continuation;

import unnamed.ApiResponse3;
import unnamed.DefaultConverterFactory;
import unnamed.HeaderInterceptor2;
import unnamed.ServiceConfig;
import unnamed.k72;
import unnamed.yt0;

/**
 * Requests also pass through EarnAdSlotHttpLoggingInterceptor, which reads the slotCode query
 * parameter.
 */
@ServiceConfig({HeaderInterceptor2.class, DefaultConverterFactory.class, EarnAdSlotHttpLoggingInterceptor.class})
public interface TobidAdSlotApi {
    // The result is delivered through the continuation argument.
    @yt0("/app-api/ad-center/slot/get-config")
    Object getConfig(@k72 Map<String, String> query, Continuation<? super ApiResponse3<TobidAdSlotInfo>> continuation);
}
