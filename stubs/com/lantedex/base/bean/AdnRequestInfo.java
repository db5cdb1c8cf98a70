// Stand-in for the UBiX (UMT) ad SDK's request record.
package com.lantedex.base.bean;

public class AdnRequestInfo {
    public String requestId;
    public volatile boolean isTimeout;
    public volatile boolean isLoadTimeout;
    public volatile boolean isBidTimeout;

    public AdnRequestInfo(String requestId) {
        this.requestId = requestId;
    }
}
