/*
 * OkHttp interceptor that reads the slotCode query parameter of each request and tests it against
 * a fixed set of earn slot codes. In both outcomes it proceeds with the unchanged request, so
 * callers always get the downstream response as is.
 */
package com.brivelix.yuehome.ad.tobid;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PassThroughInterceptor;

public final class EarnAdSlotHttpLoggingInterceptor implements Interceptor {

    private static final Companion Companion = new Companion(null);
    /**
     * Matched exactly and case-sensitively; a request with no slotCode gives null, which is not in
     * the set.
     */
    private static final Set<String> EARN_SLOTS = ArraysKt.toSet(new String[]{
            "earn_sign_in_success_reward_video",
            "earn_meal_subsidy_reward_video",
            "earn_withdraw_apply_success_reward_video",
            "earn_popup_guide_reward_video",
            "earn_treasure_box_reward_video",
            "earn_rewarded"
    });
    private final PassThroughInterceptor logger = new PassThroughInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // getClass() acts as a null check: a null chain throws NullPointerException here, before
        // any request is read.
        chain.getClass();
        if (CollectionsKt.contains(EARN_SLOTS, chain.request().url().queryParameter("slotCode"))) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request());
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
