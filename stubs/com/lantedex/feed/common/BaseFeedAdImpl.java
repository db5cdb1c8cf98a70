// Stand-in for the UBiX (UMT) ad SDK's feed ad over one network feed ad bean: readiness, price, render and
// register go to the bean; its events go to the feed event listener; the bidding result is kept.
package com.lantedex.feed.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.BiddingFeedBackBean;
import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.api.bean.UMTFeedExtraInfo;
import com.lantedex.base.FeedEventListener;
import com.lantedex.base.bean.InitResultBean;
import com.lantedex.common.interfaces.IAdnBridge;
import com.lantedex.feed.api.UMTCustomFeedAdBean;
import com.lantedex.feed.api.UMTFeedAdView;

public class BaseFeedAdImpl extends UMTFeedAd implements IAdnBridge {
    private final UMTCustomFeedAdBean bean;
    private FeedEventListener feedEventListener;
    public BiddingFeedBackBean winFeedBack;
    public BiddingFeedBackBean lossFeedBack;

    public BaseFeedAdImpl(UMTCustomFeedAdBean bean) {
        super(bean.getBiddingPrice(), bean.isFeedExpress(), bean.getMaterial());
        this.bean = bean;
        bean.owner = this;
    }

    public void setFeedEventListener(FeedEventListener listener) {
        this.feedEventListener = listener;
    }

    public void notifyWin(BiddingFeedBackBean win) {
        this.winFeedBack = win;
    }

    public void notifyLoss(BiddingFeedBackBean loss) {
        this.lossFeedBack = loss;
    }

    @Override
    public AdnReadyStatus isValid() {
        AdnReadyStatus own = super.isValid();
        return own == AdnReadyStatus.ADN_READY ? bean.getReadyStatus() : own;
    }

    @Override
    public int getExpressAdMaterialType() {
        return bean.getExpressAdMaterialType();
    }

    @Override
    public void render() {
        bean.renderView();
    }

    @Override
    public void setVideoMute(boolean mute) {
        bean.setVideoMute(mute);
    }

    /** An express ad puts the network's view into the feed view, a self-rendered one the host's container. */
    @Override
    public void register(Activity activity, UMTFeedAdView view, ViewGroup container, UMTFeedExtraInfo extraInfo) {
        View content = bean.isFeedExpress() ? bean.getExpressView() : container;
        if (view != null && content != null && content.getParent() == null) {
            view.removeAllViews();
            view.addView(content);
        }
        bean.register(activity, view, extraInfo);
    }

    @Override
    public void destroy() {
        super.destroy();
        bean.onDestroy();
    }

    public void onEvent(String event, String code, String msg) {
        if (feedEventListener == null) {
            return;
        }
        switch (event) {
            case "show":
                feedEventListener.onAdShow(this);
                break;
            case "click":
                feedEventListener.onAdClick(this);
                break;
            case "dismiss":
                feedEventListener.onAdDismiss(this);
                break;
            case "render_fail":
                feedEventListener.onShowError(this, new InitResultBean(code, msg));
                break;
            default:
                break;
        }
    }
}
