// Stand-in for the UBiX (UMT) ad SDK's handle on a running feed request.
package com.lantedex.api.bean;

public class UMTFeedAdSession extends UMTAdSession<UMTFeedAd> {
    public UMTFeedAdSession(String slotId) {
        super(slotId);
    }
}
