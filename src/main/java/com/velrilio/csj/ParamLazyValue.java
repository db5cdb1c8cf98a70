/*
 * Carries a flag, code and message into a logger lazy value, so RewardAdAdapter's reward-verify
 * text is built only when get_2 is called, not when the object is created.
 */
package com.velrilio.csj;

import com.velrilio.sdk.common.logger.LogFactory;

public final class ParamLazyValue implements LogFactory.ILazyValue {
    public final boolean flag;
    public final int code;
    public final String message;

    public ParamLazyValue(boolean z, int i, String str) {
        this.flag = z;
        this.code = i;
        this.message = str;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        return RewardAdAdapter.playAgainRewardVerifyText(this.flag, this.code, this.message);
    }
}
