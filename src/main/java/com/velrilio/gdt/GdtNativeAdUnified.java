/*
 * Loads GDT self-rendered native ads, asking for as many ads as the adapter's ad count. The loaded
 * ads go through GdtNativeAd.onLoaded with the first ad's eCPM and extra info; they are never
 * flagged as express, and they carry this instance's draw flag.
 */
package com.velrilio.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.List;
import java.util.Map;

/** GDT native ads that the app renders itself; draw marks the full-screen (draw) sub-type. */
public class GdtNativeAdUnified extends GdtNativeAd implements NativeUnifiedAD.NativeADUnifiedListener {
    /**
     * Fixed per instance, and it only sets the draw flag on each wrapped ad.
     */
    private final boolean draw;

    public GdtNativeAdUnified(WMCustomNativeAdapter adapter, AdListener listener, boolean draw) {
        super(adapter, listener, "gdt.GdtNativeAdUnified");
        this.draw = draw;
    }

    @Override
    public void loadAd(Context context, String placementId, Map<String, Object> customNetworkSettings, Map<String, Object> info) {
        new NativeUnifiedAD(context, placementId, this).loadData(adapter.getAdCount());
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        // With no first ad, the 0 and null values are ignored, because onLoaded reports that case
        // as a no-ad failure.
        NativeUnifiedADData first = ads == null || ads.isEmpty() ? null : ads.get(0);
        onLoaded(ads, first == null ? 0 : first.getECPM(), first == null ? null : first.getExtraInfo(), false, draw);
    }
}
