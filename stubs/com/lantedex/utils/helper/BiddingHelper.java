// Stand-in for the UBiX (UMT) ad SDK's bidding check: a network slot bids when its bidding type is 1.
package com.lantedex.utils.helper;

import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.common.interfaces.AdnProxy;

public final class BiddingHelper {
    private BiddingHelper() {
    }

    public static boolean isBidding(AdnProxy proxy, UMTAdnServerConfig serverConfig) {
        return serverConfig != null && serverConfig.getBiddingType() == 1;
    }
}
