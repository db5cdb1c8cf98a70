/*
 * Hosts banner ad views inside a FrameLayout, swapping in each newly loaded or auto-refreshed view
 * and telling the ad layer which view has become visible or hidden. The inner BannerAdController
 * lazily fetches an IWMBannerAd from the core and registers this view as its transfer and refresh
 * listener, so load, click, show, close and refresh events come back here and are forwarded to
 * bannerAdListener. On-screen state is kept in four fields (attached, windowVisibility,
 * visibility, windowFocused) that isDisplayable combines. Lifecycle callbacks start or stop a
 * BannerTicker whose tick re-evaluates that state. onBannerVisible and onBannerHidden flip
 * canRefresh and notify the ad layer only when the value actually changes.
 */
package com.velrilio.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.velrilio.sdk.WMAdFilter;
import com.velrilio.sdk.WMAdSourceStatusListener;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.banner.animation.AnimationFactory;
import com.velrilio.sdk.banner.animation.Transition;
import com.velrilio.sdk.banner.animation.TransitionDirection;
import com.velrilio.sdk.banner.animation.TransitionType;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAutoAdLoadListener;
import com.velrilio.sdk.base.WMBaseAd;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.ViewUtil;
import com.velrilio.sdk.core.api.ad.banner.IWMBannerAd;
import com.velrilio.sdk.host.Athena;
import com.velrilio.sdk.host.ICore;
import com.velrilio.sdk.mix.custom.IWMCustomMixedAdView;
import com.velrilio.sdk.models.AdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.DeferredViewAction;
import unnamed.StringHelper;

/**
 * 底层banner展示层，依赖banner加载层
 *
 */
public class WMAdViewImpl extends FrameLayout implements WMBannerTransferListener, WMBannerRefreshListener, BannerTicker.Tickable {

    /**
     * 广告加载监听
     */
    public WMBannerAdListener bannerAdListener;
    /**
     * 广告控制器
     */
    public BannerAdController adController;
    /**
     * Last computed on-screen state; onBannerVisible and onBannerHidden compare against it so
     * visibility notifications go out only on a change, and isCanRefresh reports it to the ad
     * layer.
     */
    public boolean canRefresh;
    /**
     * Null while stopped; startTicker either creates it or stops and restarts the existing one,
     * and updateAutoScroll and destroy set it back to null.
     */
    public BannerTicker ticker;
    /**
     * Starts as GONE so isDisplayable is false until the window callback reports VISIBLE.
     */
    public int windowVisibility = View.GONE;
    /**
     * Also starts as GONE and is only updated by onVisibilityChanged, so the view counts as hidden
     * until that callback runs.
     */
    public int visibility = View.GONE;
    public boolean attached;
    public boolean windowFocused;
    /**
     * The child last installed by updateBannerView; used for the same-view check and as the target
     * of visibility notifications, and cleared by destroy.
     */
    public View currentView;
    public static final String LOG_TAG = "WMBannerView";
    /**
     * Held weakly and handed to the banner ad when getBannerAd first creates it; get() may return
     * null once the activity has been collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Defaults to false, so even refreshes that ask for animation replace the view directly until
     * this is turned on.
     */
    public boolean autoAnimation = false;

    /**
     * Takes effect on the next updateBannerView call that passes animation=true, which in this
     * class only comes from onAdAutoRefreshed.
     */
    public void setAutoAnimation(boolean autoAnimation) {
        this.autoAnimation = autoAnimation;
    }

    /**
     * banner广告容器
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public WMAdViewImpl(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activityRef = new WeakReference<>(context);
        // The controller is created and given both listeners here, before any load, because
        // getBannerAd hands these listeners to the ad only once, when it first creates it.
        adController = new BannerAdController();
        adController.setTransferListener(this);
        adController.setRefreshListener(this);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setPadding(0, 0, 0, 0);
        // WRAP_CONTENT in both directions lets the container size itself to whichever banner child
        // is currently installed.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
    }

    public WMAdViewImpl(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMAdViewImpl(Activity context) {
        this(context, null);
    }


    /**
     * Installs view as the shown banner. With animation off it replaces all children at once. With
     * animation on and an earlier child present, the old view either goes straight away (if the ad
     * disables animation for the new view) or pushes out to the right over 500 ms while the new
     * view animates in. Visibility notifications for the old and new views are sent only when the
     * container is currently displayable.
     */
    public final void updateBannerView(View view, boolean animation) {
        // Passing the already shown view again returns early, so it is not re-added and no
        // duplicate visible notification is sent.
        if (currentView == view) {
            return;
        }
        // addView throws if the child still has a parent, so the view is first removed from any
        // container that holds it.
        if (view != null && view.getParent() != null) {
            ViewUtil.removeChildFromParent(view);
        }
        // Recomputed before any swap, so both the hide notice for the old view and the show notice
        // for the new one depend on the current on-screen state.
        canRefresh = ViewUtil.isVisible(this) && isDisplayable();
        if(animation && autoAnimation){
            // With no children yet there is nothing to animate out, so the first banner is simply
            // added.
            if (getChildCount() == 0) {//第一次显示不做动画
                removeAllViews();
                addView(view);
            } else {//显示动画,源视图隐藏直接动画
                View currentInstance = currentView;
                if (currentInstance != null) {
                    if (adController.isAnimationDisabled(view)) {//目标视图不需要展示动画
                        // When the ad asks for the old view to be hidden, it stays attached but
                        // set to GONE; otherwise every child is removed before the new one is
                        // added.
                        if (adController.needsHiding(view)) {
                            currentInstance.setVisibility(View.GONE);
                        } else {
                            removeAllViews();
                        }
                        addView(view);
                    } else {
                        Transition tr = AnimationFactory.create(TransitionType.PUSH, 500L, TransitionDirection.RIGHT);
                        Animation outbound = tr.getOutAnimation();
                        Animation inbound = tr.getInAnimation();
                        // The deferred action is built on the outgoing view with kind 2, which
                        // ends in detachView; it is run both from onAnimationEnd and from a
                        // delayed post.
                        final DeferredViewAction viewAction = new DeferredViewAction(currentInstance, 2);
                        final View currentInstantFinal = currentInstance;
                        outbound.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Detaches the outgoing view once its slide-out finishes;
                                // detachView does nothing if the view already has no parent, so
                                // the second run is harmless.
                                detachView(currentInstantFinal);
                                viewAction.run();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        currentInstance.startAnimation(outbound);
                        // Posted for the animation duration plus 50 ms, e.g. 500 + 50 = 550 ms, so
                        // the old view is still detached if onAnimationEnd is never delivered.
                        currentInstance.postDelayed(viewAction, outbound.getDuration() + 50);
                        // The new view is added while the old one is still a child, so both are on
                        // screen during the push transition.
                        addView(view);
                        view.startAnimation(inbound);
                    }
                    // The ad layer is told the old view is no longer shown, whether it was hidden,
                    // removed or is still sliding out.
                    if (canRefresh) {//源视图隐藏目标展示
                        if (adController != null) {
                            adController.notifyVisibleChange(false, currentInstance);
                        }
                    }
                } else {
                    removeAllViews();
                    addView(view);
                }
            }
        }else{//直接添加视图
            // Used both for non-animated updates and whenever autoAnimation is off: all children,
            // including any hidden earlier views, are cleared first.
            removeAllViews();
            addView(view);
            View currentInstance = currentView;
            if (canRefresh && currentInstance != null) {//源视图隐藏目标展示
                if (adController != null) {
                    adController.notifyVisibleChange(false, currentInstance);
                }
            }
        }
        // The new view's visible notice follows the old view's hidden notice, so the ad layer sees
        // the swap in that order.
        if (canRefresh) {//目标视图展示
            if (adController != null) {
                adController.notifyVisibleChange(true, view);
            }
        }
        // Updated last because every step above still needs the previous view from currentView.
        currentView = view;
    }


    /**
     * clearAnimation is called before removal so a running transition stops with the view; with no
     * parent the call does nothing.
     */
    public static void detachView(View view) {
        if (view != null && view.getParent() != null) {
            view.clearAnimation();
            ViewUtil.removeChildFromParent(view);
        }
    }

    // The short name DeferredViewAction's kind 2 (the banner's outgoing view) calls.
    public static void a(View view) {
        detachView(view);
    }


    /**
     * The ticker is built with this view as its Tickable and the value 1000; an existing ticker is
     * stopped and restarted on this view rather than replaced.
     */
    public final void startTicker() {
        if (ticker == null) {
            ticker = new BannerTicker(this, 1000);
        } else {
            ticker.stop();
            ticker.restart(this);
        }
    }

    /**
     * 设置刷新状态到 adController
     */
    public final void updateAutoScroll() {
        // Runs one last visibility evaluation before stopping, so a hidden banner sends its hidden
        // notice even though no more ticks will follow.
        if (ViewUtil.isVisible(this) && isDisplayable()) {
            onBannerVisible();
        } else {
            onBannerHidden();
        }
        // Dropping the ticker means ticks stay off until startTicker is called again.
        if (ticker != null) {
            ticker.stop();
            ticker = null;
        }
    }

    /**
     * 是否可刷新
     *
     * @return
     */
    public final boolean isDisplayable() {
        // True only when all four conditions hold: attached to a window, window visible, own
        // visibility VISIBLE, and window focused.
        return attached && windowVisibility == View.VISIBLE && visibility == View.VISIBLE && windowFocused;
    }

    @Override
    public void checkVisibleStart() {
        // Called back by the ad layer through WMBannerRefreshListener; it restarts the on-screen
        // checks through the ticker.
        setAutoScroll();
    }

    /**
     * 当banner自定义视图
     *
     * @param customMixedAdView
     */
    public void setCustomMixedAdView(IWMCustomMixedAdView customMixedAdView) {
        adController.setCustomMixedAdView(customMixedAdView);
    }

    public void setBannerAdListener(WMBannerAdListener wmBannerAdListener) {
        LogFactory.getLogger().d(LOG_TAG, () -> (describeSetBannerAdListener(wmBannerAdListener)));
        this.bannerAdListener = wmBannerAdListener;
    }

    public final WMBannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    /**
     * 设置定向过滤
     *
     * @param filter
     */
    public void setFilter(WMAdFilter filter) {
        adController.setFilter(filter);
    }

    public void setCustomGroup(HashMap<String, String> map) {
        adController.setCustomGroup(map);
    }

    public void setActivityChannelFilterList(Set<Integer> channelIds) {
        adController.setActivityChannelFilterList(channelIds);
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
        adController.setAdSourceStatusListener(listener);
    }

    public void setAutoAdLoadListener(WMAutoAdLoadListener listener) {
        adController.setAutoAdLoadListener(listener);
    }

    /**
     * 获取当前广告信息
     *
     * @return
     */
    public AdInfo getAdInfo() {
        if (adController != null) {
            return adController.getAdInfo();
        }
        return null;
    }

    /**
     * 获取加载失败信息
     *
     * @return
     */
    public String getLoadFailMessages() {
        // Forwards to the controller, which returns "" when no banner ad could be obtained.
        return adController.getLoadFailMessages();
    }

    /**
     * 获取加载广告列表
     *
     * @return
     */
    public List<AdInfo> checkValidAdCaches() {
        return adController.checkValidAdCaches();
    }


    /**
     * 判断wmBanner广告是否准备好，
     * 在加载广告并回调加载成功后调用有效
     *
     * @return
     */
    public boolean isReady() {
        return adController.isReady();
    }

    /**
     * 判断当前banner是否可刷新
     *
     * @return
     */
    @Override
    public boolean isCanRefresh() {
        return canRefresh;
    }

    @Override
    public void onAdLoadSuccess(final View bannerView, final String placementId) {
        // Newly loaded banners are always shown without animation; only auto-refreshes may
        // animate.
        LogFactory.getLogger().d(LOG_TAG, () -> (describeAdLoadSuccess(bannerView, placementId)));
        if (null != bannerView) {
            //加载成功，直接展示
            updateBannerView(bannerView, false);
            if (null != bannerAdListener) {
                bannerAdListener.onAdLoadSuccess(placementId);
            }
        } else {
            // A null banner view is turned into a load error, built from a copy() of
            // ERROR_ADN_LOAD with its message extended, and sent through onAdLoadError.
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setMessage(StringHelper.setErrorCodeAndNewBuilder(error, 143).append(error.getMessage()).append(
                    ": " + "加载回调的参数广告对象/列表为空").toString());
            onAdLoadError(error, placementId);
        }
    }

    @Override
    public void onAdLoadError(WindMillError error, String placementId) {
        LogFactory.getLogger().d(LOG_TAG, () -> (describeAdLoadError(error, placementId)));
        if (null != bannerAdListener) {
            bannerAdListener.onAdLoadError(error, placementId);
        }
    }

    @Override
    public void onAdClicked(final AdInfo info) {
        LogFactory.getLogger().d(LOG_TAG, () -> (describeAdClicked(info)));
        if (null != bannerAdListener) {
            bannerAdListener.onAdClicked(info);
        }
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        LogFactory.getLogger().d(LOG_TAG, () -> (describeAdShown(adInfo)));
        if (null != bannerAdListener) {
            bannerAdListener.onAdShown(adInfo);
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        LogFactory.getLogger().d(LOG_TAG, () -> (describeAdClosed(adInfo)));
        if (null != bannerAdListener) {
            bannerAdListener.onAdClosed(adInfo);
        }
    }

    @Override
    public void onAdAutoRefreshed(AdInfo adInfo, View bannerView) {
        // The listener hears about the refresh before the new view is swapped in with animation
        // requested.
        LogFactory.getLogger().d(LOG_TAG, () -> (describeAdAutoRefreshed(adInfo, bannerView)));
        if (null != bannerView) {
            if (null != bannerAdListener) {
                bannerAdListener.onAdAutoRefreshed(adInfo);
            }
            updateBannerView(bannerView, true);
        } else {
            // A null view with a null adInfo is dropped without a callback, because the placement
            // id for the error is read from adInfo.
            if (null != adInfo) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setMessage(StringHelper.setErrorCodeAndNewBuilder(error, 143).append(error.getMessage()).append(
                        ": " + "加载回调的参数广告对象/列表为空").toString());
                onAdAutoRefreshFail(error, adInfo.getPlacementId());
            }
        }
    }

    @Override
    public void onAdAutoRefreshFail(WindMillError windMillError, String placementId) {
        LogFactory.getLogger().d(LOG_TAG, () -> (describeAdAutoRefreshFail(windMillError, placementId)));
        if (null != bannerAdListener) {
            bannerAdListener.onAdAutoRefreshFail(windMillError, placementId);
        }
    }

    public void loadAd(WMBannerAdRequest request) {
        // The request goes to loadAd2; results arrive asynchronously through the listener methods
        // above.
        adController.loadAd2(request);
    }

    public void setAutoScroll() {
        startTicker();
    }

    /**
     * 主动停止自动刷新
     */
    public void disableAutoScroll() {
        // Stops the ticker only; later lifecycle callbacks such as onAttachedToWindow or a window
        // becoming VISIBLE start it again.
        updateAutoScroll();
    }

    /**
     * Stops the ticker first so no tick runs against a destroyed controller, then destroys the ad
     * and clears every child along with currentView.
     */
    public void destroy() {
        if (ticker != null) {
            ticker.stop();
            ticker = null;
        }
        if (adController != null) {
            adController.destroy();
        }
        removeAllViews();
        currentView = null;
    }

    /**
     * 广告加载层
     */
    public class BannerAdController extends WMBaseAd {

        /**
         * Set by getBannerAd; getAdInfo reads the field directly, so it returns null until some
         * other call has created the ad.
         */
        public IWMBannerAd bannerAd;
        public WMBannerTransferListener bannerTransferListener;
        public WMBannerRefreshListener refreshListener;

        public void setTransferListener(WMBannerTransferListener bannerTransferListener) {
            this.bannerTransferListener = bannerTransferListener;
        }

        public void setRefreshListener(WMBannerRefreshListener refreshListener) {
            this.refreshListener = refreshListener;
        }

        public void setCustomGroup(HashMap<String, String> map) {
            LogFactory.getLogger().d(LOG_TAG, () -> (describeCustomGroup(map)));
            mCustomGroup.setGroup(map);
        }


        public void setFilter(final WMAdFilter wmAdFilter) {
            LogFactory.getLogger().d(LOG_TAG, () -> (describeFilter(wmAdFilter)));
            mAdFilter.setFilter(wmAdFilter);
        }

        public void loadAd2(WindMillAdRequest wmAdRequest) {
            // initAdSlot must run first because mAdSlot is passed to the ad and read for the
            // error's placement id below.
            initAdSlot(wmAdRequest);
            //广告加载
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                bannerAd.setAdSlot(mAdSlot);
            }
            // If the SDK is not initialized or no banner ad is available, the init error is
            // reported through the outer view's onAdLoadError instead of loading.
            if (WindMillAd.sharedAds().isInit() && bannerAd != null) {
                bannerAd.loadAd();
            } else {
                // WMAdViewImpl.this is needed because the controller is an inner class; the error
                // reaches bannerAdListener by the same path as the ad layer's own errors.
                WMAdViewImpl.this.onAdLoadError(TBError.ERROR_TOBID_INIT, mAdSlot.getPlacementId());
            }
        }

        public boolean isReady() {
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                return bannerAd.isReady();
            }
            return false;
        }

        public AdInfo getAdInfo() {
            if (null != bannerAd) {
                return bannerAd.getAdInfo();
            }
            return null;
        }

        public List<AdInfo> checkValidAdCaches() {
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                return bannerAd.checkValidAdCaches();
            }
            return null;
        }

        /**
         * 判断当前是否需要不展示动画，需要则直接展示视图
         *
         * @param view
         * @return
         */
        public boolean isAnimationDisabled(View view) {
            // Returns false when no ad is available, so updateBannerView then takes the animated
            // path.
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                return bannerAd.unableAnimation(view);
            }
            return false;
        }

        /**
         * 判断当前视图是否需要隐藏
         *
         * @param view
         * @return
         */
        public boolean needsHiding(View view) {
            // Returns false when no ad is available, so the old view is removed rather than
            // hidden.
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                return bannerAd.needInVisible(view);
            }
            return false;
        }

        /**
         * 通知用户所展示的视图
         *
         * @param isVisible  是否展示
         * @param targetView 目标视图
         */
        public void notifyVisibleChange(boolean isVisible, View targetView) {
            // Does nothing when no ad could be obtained.
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                bannerAd.visibleChange(isVisible, targetView);
            }
        }


        public String getLoadFailMessages() {
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                return bannerAd.getLoadFailMessages();
            }
            return "";
        }

        public void setAutoAdLoadListener(WMAutoAdLoadListener listener) {
            LogFactory.getLogger().d(LOG_TAG, () -> (describeAutoAdLoadListener(listener)));
            mAutoAdLoadDispatcher.setListener(listener);
        }

        public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
            LogFactory.getLogger().d(LOG_TAG, () -> (describeAdSourceStatusListener(listener)));

            mAdSourceStatusDispatcher.setListener(listener);
        }

        public void setActivityChannelFilterList(Set<Integer> channelIds) {
            LogFactory.getLogger().d(LOG_TAG, () -> (describeChannelFilterList(channelIds)));

            mChannelFilter.setChannelIds(channelIds);
        }

        public void setCustomMixedAdView(IWMCustomMixedAdView customMixedAdView) {
            LogFactory.getLogger().d(LOG_TAG, () -> (describeCustomMixedAdView(customMixedAdView)));
            mCustomMixAdController.setCustomMixAdView(customMixedAdView);
        }

        @Override
        public void destroy() {
            LogFactory.getLogger().d(LOG_TAG, () -> (describeDestroy()));
            super.destroy();
            IWMBannerAd bannerAd = getBannerAd();
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        }


        /**
         * Creates the ad at most once: when the core or its banner is null, null is returned and
         * the next call tries again. Once created, the listeners and activity are set on it a
         * single time, so later changes to the controller's listener fields do not reach it.
         */
        public final IWMBannerAd getBannerAd() {
            if (null == bannerAd) {
                ICore core = Athena.getInstance().getCore();
                if (core != null) {
                    bannerAd = core.getWMBanner();
                    if (bannerAd != null) {
                        setCommonGroup(bannerAd);
                        bannerAd.setBannerAdListener(bannerTransferListener);
                        bannerAd.setBannerRefreshListener(refreshListener);
                        bannerAd.setActivity(activityRef.get());
                    }
                }
            }
            return bannerAd;
        }


        public final String describeDestroy() {
            // Prints "null" for the placement id when no ad slot has been set up yet.
            return new StringBuilder().append("BannerAd.destroy placementId=").append(mAdSlot != null ? mAdSlot.getPlacementId() : "null").toString();
        }

        public final String describeCustomMixedAdView(IWMCustomMixedAdView customMixedAdView) {
            return new StringBuilder().append("setCustomMixedAdView mixedAdView=").append(customMixedAdView).append(", placementId=").append(mAdSlot != null ? mAdSlot.getPlacementId() : "null").toString();
        }

        private String describeAdSourceStatusListener(WMAdSourceStatusListener listener) {
            return new StringBuilder().append("BannerAd.setAdSourceStatusListener listener=").append(listener).append(", placementId=").append(mAdSlot != null ? mAdSlot.getPlacementId() : "null").toString();
        }

        public final String describeAutoAdLoadListener(WMAutoAdLoadListener listener) {
            return new StringBuilder().append("BannerAd.setAutoAdLoadListener mAutoAdLoadListener=").append(listener).append(", placementId=").append(mAdSlot != null ? mAdSlot.getPlacementId() : "null").toString();
        }

        private String describeFilter(WMAdFilter filter) {
            return new StringBuilder().append("BannerAd.setFilter filter=").append(filter).append(", placementId=").append(mAdSlot != null ? mAdSlot.getPlacementId() : "null").toString();
        }

        public final String describeChannelFilterList(Set channelIds) {
            return new StringBuilder().append("BannerAd.setActivityChannelFilterList channelIds=").append(channelIds).append(", placementId=").append(mAdSlot != null ? mAdSlot.getPlacementId() : "null").toString();
        }

        public final String describeCustomGroup(HashMap map) {
            return new StringBuilder().append("BannerAd.setCustomGroup customGroup=").append(map).append(", placementId=").append(mAdSlot != null ? mAdSlot.getPlacementId() : "null").toString();
        }

    }

    /**
     * These static helpers build the log text and are passed as suppliers to the logger's d call.
     */
    public static String describeAdShown(AdInfo adInfo) {
        return "onAdShown adInfo=" + adInfo;
    }

    public static String describeAdClosed(AdInfo adInfo) {
        return "onAdClosed adInfo=" + adInfo;
    }

    public static String describeAdLoadError(WindMillError error, String placementId) {
        return "onAdLoadError error=" + error + ", placementId=" + placementId;
    }

    public static String describeAdClicked(AdInfo info) {
        return "onAdClicked adInfo=" + info;
    }

    public static String describeAdAutoRefreshed(AdInfo adInfo, View bannerView) {
        return "onAdAutoRefreshed adInfo=" + adInfo + ", bannerView=" + bannerView;
    }

    public static String describeAdAutoRefreshFail(WindMillError windMillError, String placementId) {
        return "onAdAutoRefreshFail error=" + windMillError + ", placementId=" + placementId;
    }

    public static String describeSetBannerAdListener(WMBannerAdListener wmBannerAdListener) {
        return "setBannerAdListener listener=" + wmBannerAdListener;
    }

    public static String describeAdLoadSuccess(View bannerView, String placementId) {
        return "onAdLoadSuccess bannerView=" + bannerView + ", placementId=" + placementId;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // changedView may be this view or an ancestor; the value is stored either way, and the
        // ticker is neither started nor stopped here.
        super.onVisibilityChanged(changedView, visibility);
        this.visibility = visibility;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A visible window starts the ticker; any other value runs a final check, sending a hidden
        // notice if needed, and stops it.
        windowVisibility = visibility;
        if (visibility == View.VISIBLE) {
            startTicker();
        } else {
            updateAutoScroll();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        windowFocused = hasWindowFocus;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Focus is assumed on attach so that isDisplayable can become true; onWindowFocusChanged
        // corrects it later.
        windowFocused = true;
        startTicker();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared before updateAutoScroll so the final check sees the view as not displayable and
        // sends a hidden notice.
        attached = false;
        updateAutoScroll();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        // A temporary detach stops the checks like a full detach but leaves attached as it is.
        updateAutoScroll();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        startTicker();
    }

    @Override
    public void tick() {
        if (ViewUtil.isVisible(this) && isDisplayable()) {
            onBannerVisible();
        } else {
            onBannerHidden();
        }
    }

    public final void onBannerVisible() {
        // Notifies only on the change from not refreshable to refreshable, and only when a banner
        // view is installed.
        if (canRefresh == false) {
            if (adController != null && currentView != null) {
                adController.notifyVisibleChange(true, currentView);
            }
        }
        canRefresh = true;
    }

    public final void onBannerHidden() {
        // Mirrors onBannerVisible: only a change from refreshable to hidden sends a notice, and
        // canRefresh is cleared either way.
        if (canRefresh) {
            if (adController != null && currentView != null) {
                adController.notifyVisibleChange(false, currentView);
            }
        }
        canRefresh = false;
    }
}
