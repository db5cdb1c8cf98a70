// Stand-in for the UBiX (UMT) ad SDK's description of the network that filled an ad.
package com.lantedex.api.bean;

public class UMTAdnInfo {
    private final long ecpm;

    public UMTAdnInfo(long ecpm) {
        this.ecpm = ecpm;
    }

    public long getEcpm() {
        return ecpm;
    }
}
