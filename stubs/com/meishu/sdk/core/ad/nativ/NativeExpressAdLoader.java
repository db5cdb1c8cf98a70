// Stand-in for the Meishu ad SDK's express native loader.
package com.meishu.sdk.core.ad.nativ;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdEventListener;
import com.meishu.sdk.core.loader.PlaceholderLoader;

public class NativeExpressAdLoader extends PlaceholderLoader<NativeExpressAd> {
    public NativeExpressAdLoader(Context context, MsAdSlot slot, NativeExpressAdEventListener listener) {
        super(slot, listener);
    }

    @Override
    protected NativeExpressAd newAd(AdEventListener<NativeExpressAd> events) {
        return new NativeExpressAd(events);
    }
}
