/*
 * Lazy log value that picks one of eleven fixed message builders by the index stored at
 * construction, and calls that builder only when get_2 runs.
 */
package com.velrilio.csj;

import com.velrilio.sdk.common.logger.LogFactory;

public final class SwitchLazyValue implements LogFactory.ILazyValue {
    public final int index;

    public SwitchLazyValue(int i) {
        this.index = i;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        // Indexes 0 to 9 each map to one builder. Any other index, negative or above 9, falls to
        // the default and yields RewardAdAdapter.downloadActiveText(), so an out-of-range index
        // still gives text.
        switch (this.index) {
            case 0:
                return AdapterProxyMediationPrivacyConfig.programmaticRecommendLogText();
            case 1:
                return AdapterProxyInitCallback.successLogText();
            case 2:
                return InterstitialAdAdapter.downloadActiveLog();
            case 3:
                return RewardAdAdapter.playAgainVideoBarClickLog();
            case 4:
                return RewardAdAdapter.playAgainVideoErrorMessageLog();
            case 5:
                return RewardAdAdapter.playAgainVideoErrorLog();
            case 6:
                return RewardAdAdapter.playAgainAdShowLog();
            case 7:
                return RewardAdAdapter.playAgainSkippedVideoLog();
            case 8:
                return RewardAdAdapter.playAgainVideoCompleteLog();
            case 9:
                return RewardAdAdapter.playAgainAdCloseLog();
            default:
                return RewardAdAdapter.downloadActiveText();
        }
    }
}
