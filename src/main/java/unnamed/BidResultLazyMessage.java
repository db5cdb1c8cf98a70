package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.models.WMBidResult;

/**
 * The bidding result log line of one adapter, picked by kind: 0 gdt, 1 csj proxy, 14 csj native,
 * 24 csj splash, any other kind meishu splash.
 */
public final class BidResultLazyMessage implements LogFactory.ILazyValue {
    public final WMBidResult bidResult;
    public final int kind;

    public BidResultLazyMessage(WMBidResult bidResult, int kind) {
        this.bidResult = bidResult;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        WMBidResult result = this.bidResult;
        switch (this.kind) {
            case 0:
                return com.velrilio.gdt.AdapterProxy.bidResultLogMessage(result);
            case 1:
                return com.velrilio.csj.AdapterProxy.bidWinLogText(result);
            case 14:
                return com.velrilio.csj.NativeAdAdapter.bidResultLog(result);
            case 24:
                return com.velrilio.csj.SplashAdAdapter.bidResultLog(result);
            default:
                return com.velrilio.meishu.SplashAdAdapter.biddingResultLogMessage(result);
        }
    }
}
