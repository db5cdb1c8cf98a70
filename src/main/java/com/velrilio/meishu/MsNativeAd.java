package com.velrilio.meishu;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;

import java.util.List;
import java.util.Map;

/** One Meishu native ad as the native adapter drives it. */
public abstract class MsNativeAd {

    /** The adapter's side of a load. */
    public interface AdListener {
        void onNativeAdLoadSuccess(List<WMCustomNativeAdData> infoList, Object price);

        void onNativeAdFailToLoad(WMAdapterError error);
    }

    public abstract void loadAd(Context context, String pid, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract boolean isExpressRender();

    public abstract Object getChannelObject();

    public abstract void destroyAd();
}
