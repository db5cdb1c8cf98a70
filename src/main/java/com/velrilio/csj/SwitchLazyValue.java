package com.velrilio.csj;

import com.velrilio.sdk.common.logger.LogFactory;

/**
 * Chooses which log text get_2 returns by the index given at construction.
 */
public final class SwitchLazyValue implements LogFactory.ILazyValue {
    public final int index;

    public SwitchLazyValue(int i) {
        this.index = i;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        // Indexes 0 to 9 each pick a fixed text. Any other value, negative or above 9, falls
        // through to the download-active text.
        switch (this.index) {
            case 0:
                return AdapterProxy$1$1.isProgrammaticRecommendMessage();
            case 1:
                return AdapterProxy$2.successMessage();
            case 2:
                return InterstitialAdAdapter$2.logMessage();
            case 3:
                return RewardAdAdapter$2.getPlayAgainVideoBarClickLog();
            case 4:
                return RewardAdAdapter$2.getPlayAgainVideoErrorMessageLog();
            case 5:
                return RewardAdAdapter$2.getPlayAgainVideoErrorLog();
            case 6:
                return RewardAdAdapter$2.getPlayAgainAdShowLog();
            case 7:
                return RewardAdAdapter$2.getPlayAgainSkippedVideoLog();
            case 8:
                return RewardAdAdapter$2.getPlayAgainVideoCompleteLog();
            case 9:
                return RewardAdAdapter$2.getPlayAgainAdCloseLog();
            default:
                return RewardAdAdapter$3.getDownloadActiveLog();
        }
    }
}
