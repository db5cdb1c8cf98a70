// Stand-in for the UBiX (UMT) ad SDK's per-network error.
package com.lantedex.api.bean;

public class AdnErrorInfo {
    private final String adnName;
    private final String adnSlotId;
    private final String adnId;
    private final String code;
    private final String msg;

    public AdnErrorInfo(String adnName, String adnSlotId, String adnId, String code, String msg) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.adnId = adnId;
        this.code = code;
        this.msg = msg;
    }

    public String getAdnName() { return adnName; }
    public String getAdnSlotId() { return adnSlotId; }
    public String getAdnId() { return adnId; }
    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
