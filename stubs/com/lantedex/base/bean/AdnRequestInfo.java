// Stand-in for the UBiX (UMT) ad SDK's request record.
package com.lantedex.base.bean;

public class AdnRequestInfo {
    public String requestId;

    public AdnRequestInfo(String requestId) {
        this.requestId = requestId;
    }
}
