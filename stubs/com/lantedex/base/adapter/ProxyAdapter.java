// Stand-in for the UBiX (UMT) ad SDK's base of a network's custom adapter: the request it loads, its logs,
// and the load results and ad events it reports to the request's load proxy and proxy.
package com.lantedex.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lantedex.UMTSDK;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.api.init.UMTInitConfig;
import com.lantedex.api.nano.ADPC;
import com.lantedex.base.bean.InitResultBean;
import com.lantedex.common.interfaces.AdnProxy;
import com.lantedex.mapping.common.native_render.adn_proxy.AdnLoadProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class ProxyAdapter {
    public AdnProxy adnProxy;
    public WeakReference<Activity> mWrActivity;
    /** 1 once the ad data has arrived, so a later failure concerns caching. */
    public int status;
    /** 2 mutes the video, 3 plays its sound; 0 and 1 leave the network's default. */
    public int muteStatus;
    /** 4 autoplays on any network; above 1 on Wi-Fi only; 0 and 1 leave the network's default. */
    public int videoPlayNetType;
    public long price;
    public Map<String, String> material;
    protected UMTAdnServerConfig serverConfig;
    protected AdnLoadProxy loadProxy;

    public abstract void load(Context context, UMTAdConfig adConfig, UMTAdnServerConfig serverConfig);

    public abstract void destroy();

    public void innerLoad(Context context, UMTAdConfig adConfig, UMTAdnServerConfig serverConfig, AdnLoadProxy loadProxy) {
        this.serverConfig = serverConfig;
        this.loadProxy = loadProxy;
        if (context instanceof Activity) {
            mWrActivity = new WeakReference<>((Activity) context);
        }
        load(context, adConfig, serverConfig);
    }

    public UMTInitConfig getUMTInitConfig() {
        UMTInitConfig config = UMTSDK.getInitConfig();
        return config != null ? config : new UMTInitConfig.Builder().build();
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public int getVideoPlayNetType() {
        return videoPlayNetType;
    }

    public boolean isClientBidding() {
        return serverConfig != null && serverConfig.getBiddingType() == 1;
    }

    public int getRenderType() {
        return serverConfig == null ? 0 : serverConfig.getAdnRenderType();
    }

    public void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void showLoge(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void showException(Throwable throwable) {
        Log.w("UMT", throwable);
    }

    public void reportMaterial(Map<String, String> material) {
        this.material = material;
        report("material", null, String.valueOf(material));
    }

    public void setOriginalMaterialAsync(Object ad, ADPC adpc, MaterialCallback callback) {
        MaterialCallback.deliverAsync(ad, callback);
    }

    public void callLoadFail(String code, String msg) {
        report("load_fail", code, msg);
        deliver(new InitResultBean(code, msg));
    }

    public void callAdCacheFail(String code, String msg) {
        report("cache_fail", code, msg);
        deliver(new InitResultBean(code, msg));
    }

    public void callAdDataLoadSucc() {
        report("data_loaded", null, null);
    }

    public void callAdDataLoadSucc(long price) {
        this.price = price;
        callAdDataLoadSucc();
    }

    public void callAdCacheSucc() {
        report("cached", null, null);
        deliver(null);
    }

    public void callAdCacheSucc(long price) {
        this.price = price;
        callAdCacheSucc();
    }

    public void callAdShow() {
        report("show", null, null);
    }

    public void callAdClick() {
        report("click", null, null);
    }

    public void callAdDismiss() {
        report("dismiss", null, null);
    }

    public void callAdShowError(String code, String msg) {
        report("show_error", code, msg);
    }

    public void report(String event, String code, String msg) {
        if (adnProxy != null) {
            adnProxy.onAdEvent(event, code, msg);
        }
    }

    private void deliver(InitResultBean result) {
        if (loadProxy != null) {
            loadProxy.onLoadResult(result);
        }
    }
}
