// Stand-in for the UBiX (UMT) ad SDK's banner tracker: reports the banner's render, visibility and clicks
// (with its click view) to the request's proxy.
package com.lantedex.mapping.common.native_render.banner.proxy;

import android.view.View;

import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.common.interfaces.AdnProxy;

public class BannerProxy {
    public interface ClickViewProvider {
        View getClickView();
    }

    public ClickViewProvider clickViewProvider;
    private final AdnProxy proxy;
    private final boolean bidding;
    private boolean visible;

    private BannerProxy(AdnProxy proxy, boolean bidding) {
        this.proxy = proxy;
        this.bidding = bidding;
    }

    public static BannerProxy create(UMTAdnServerConfig serverConfig, AdnProxy proxy, boolean bidding) {
        return proxy == null ? null : new BannerProxy(proxy, bidding);
    }

    public void onRender() {
        proxy.onAdEvent("render", null, bidding ? "bidding" : null);
    }

    public void onVisible() {
        if (!visible) {
            visible = true;
            proxy.onAdEvent("visible", null, null);
        }
    }

    public void onInvisible() {
        if (visible) {
            visible = false;
            proxy.onAdEvent("invisible", null, null);
        }
    }

    public void onAdClick() {
        View clickView = clickViewProvider == null ? null : clickViewProvider.getClickView();
        proxy.onAdEvent("click", null, clickView == null ? null : String.valueOf(clickView.getId()));
    }

    public void destroy() {
        clickViewProvider = null;
    }
}
