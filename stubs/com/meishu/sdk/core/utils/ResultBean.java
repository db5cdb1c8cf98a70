// Stand-in for the Meishu ad SDK's loaded-ad data (its price).
package com.meishu.sdk.core.utils;

public final class ResultBean {
    private final String ecpm;

    public ResultBean(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
