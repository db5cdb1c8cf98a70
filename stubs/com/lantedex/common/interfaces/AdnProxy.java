// Stand-in for the UBiX (UMT) ad SDK's proxy of one network request: its init config and request record,
// the mapping adapter it names, and the events of the network's adapter.
package com.lantedex.common.interfaces;

import android.content.Context;

import com.lantedex.api.custom.UMTCustomInitConfig;
import com.lantedex.base.bean.AdnRequestInfo;
import com.lantedex.base.bean.InitResultBean;

public interface AdnProxy {
    UMTCustomInitConfig createInitConfig(Context context, AdnInitListener listener);

    AdnRequestInfo getRequestInfo();

    void onInitSuccess(long initStartTime);

    void onInitFail(InitResultBean result);

    Class<?> getMappingAdapterClass();

    void setBidType(int bidType);

    Object getRenderConfig();

    /** An event of the network's ad (load, show, click, dismiss...), with its code and message if any. */
    void onAdEvent(String event, String code, String msg);
}
