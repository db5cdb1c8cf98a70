/*
 * Builds a log message only when get_2 is called. The selector picks one of four static text
 * builders, and the stored flag is passed to it, so nothing is formatted unless the logger asks
 * for the value.
 */
package com.velrilio.csj;

import com.velrilio.sdk.common.logger.LogFactory;

public final class LazyLogValue implements LogFactory.ILazyValue {
    public final int switching_field;
    public final boolean flag;

    /**
     * The flag comes first and the selector second, which is the reverse of the field order.
     */
    public LazyLogValue(boolean z, int i) {
        this.switching_field = i;
        this.flag = z;
    }

    // Picks the log message to build from the selector value.
    @Override
    public final Object get_2() {
        int switching_field = this.switching_field;
        boolean flag = this.flag;
        switch (switching_field) {
            case 0:
                return AdapterProxyCustomController.locationLogText(flag);
            case 1:
                return AdapterProxyCustomController.appListLogText(flag);
            case 2:
                return AdapterProxyCustomController.ttLocationLogText(flag);
            // Any selector outside 0 to 2 falls through to RewardAdAdapter.playAgainRewardArrivedText.
            default:
                return RewardAdAdapter.playAgainRewardArrivedText(flag);
        }
    }
}
