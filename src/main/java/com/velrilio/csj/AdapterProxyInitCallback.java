/*
 * Receives the asynchronous result of TTAdSdk.start from AdapterProxy.initializeADN and forwards
 * it to the proxy as callInitSuccess or callInitFail. On failure it appends the SDK's code and
 * message to the standard init error.
 */
package com.velrilio.csj;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;

import unnamed.MiscUtils;

class AdapterProxyInitCallback implements TTAdSdk.Callback {
    final AdapterProxy proxy;

    public AdapterProxyInitCallback(AdapterProxy self) {
        this.proxy = self;
    }

    public static String successLogText() {
        return successMessage();
    }

    private static String successMessage() {
        return "success";
    }

    @Override
    public void success() {
        LogFactory.getLogger().i("csj.AdapterProxy", new SwitchLazyValue(1));
        proxy.callInitSuccess();
    }

    @Override
    public void fail(int errCode, String errMessage) {
        LogFactory.getLogger().i("csj.AdapterProxy", () -> MiscUtils.joinWithInt(errCode, "fail: ", ":", errMessage));
        TBError excError = TBError.ERROR_ADN_INIT.copy();
        // For example, errCode 5 with message "bad" gives the base message followed by "; 渠道初始化报错:
        // 5; bad".
        excError.setMessage(new StringBuilder(excError.getMessage())
                .append(String.format("; 渠道初始化报错: %d; %s", errCode, errMessage))
                .toString());
        proxy.callInitFail(excError.getErrorCode(), excError.getMessage());
    }
}
