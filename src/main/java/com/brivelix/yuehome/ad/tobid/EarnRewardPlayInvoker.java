/*
 * Zero-argument function object whose invoke returns whatever
 * EarnRewardAdCapabilityImpl$play$2.supplyResult() returns.
 */
package com.brivelix.yuehome.ad.tobid;

import kotlin.jvm.functions.Function0;

public final class EarnRewardPlayInvoker implements Function0 {

    @Override
    public final Object invoke() {
        return EarnRewardAdCapabilityImpl$play$2.supplyResult();
    }
}
