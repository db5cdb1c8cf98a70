/*
 * Loads GDT express native ads at full width and automatic height, asking for as many ads as the
 * adapter's ad count. The loaded views go through GdtNativeAd.onLoaded with the first view's eCPM
 * and extra info, flagged as express and never as draw.
 */
package com.velrilio.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.List;
import java.util.Map;

/** GDT native ads rendered by the SDK (express), full width and as high as they need. */
public class GdtNativeAdExpress extends GdtNativeAd implements NativeExpressAD.NativeExpressADListener {

    public GdtNativeAdExpress(WMCustomNativeAdapter adapter, AdListener listener) {
        super(adapter, listener, "gdt.GdtNativeAdExpress");
    }

    @Override
    public void loadAd(Context context, String placementId, Map<String, Object> customNetworkSettings, Map<String, Object> info) {
        // The ad is built from the placement id alone, and this object receives its load
        // callbacks.
        new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), placementId, this).loadAD(adapter.getAdCount());
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        // A null or empty list gives an eCPM of 0 and null extra info here, but onLoaded turns
        // that case into a no-ad failure (-1, "no ad") before using either value.
        NativeExpressADView first = ads == null || ads.isEmpty() ? null : ads.get(0);
        onLoaded(ads, first == null ? 0 : first.getECPM(), first == null ? null : first.getExtraInfo(), true, false);
    }
}
