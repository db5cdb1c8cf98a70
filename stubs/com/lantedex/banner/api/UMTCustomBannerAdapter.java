// Stand-in for the UBiX (UMT) ad SDK's base of a network's banner adapter: the banner view, a ready ad found
// before the load ends, and the bidding result.
package com.lantedex.banner.api;

import android.app.Activity;
import android.view.View;

import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.BiddingFeedBackBean;
import com.lantedex.base.adapter.ProxyAdapter;
import com.lantedex.common.interfaces.BannerAdnCallback;

import java.lang.ref.WeakReference;

public abstract class UMTCustomBannerAdapter extends ProxyAdapter {
    public abstract AdnReadyStatus isReady();

    public abstract View getBannerView();

    public View getBannerView(Activity activity) {
        if (activity != null) {
            mWrActivity = new WeakReference<>(activity);
        }
        return getBannerView();
    }

    public BannerAdnCallback interruptLoadCheckValidAd() {
        return null;
    }

    public void notifyWin(BiddingFeedBackBean win) {
    }

    public void notifyLoss(BiddingFeedBackBean loss) {
    }
}
