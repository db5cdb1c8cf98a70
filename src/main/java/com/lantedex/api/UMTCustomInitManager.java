/*
 * Coordinates a single initialization of an ad network adapter among many concurrent callers. The
 * first innerInitAdn call marks an attempt as running, records its proxy and start time, builds a
 * config through that proxy and hands it to the subclass's initAdn. Later callers are queued as
 * InnerAdnInitBean entries, and callers arriving after a success are answered at once. The
 * subclass ends the attempt with callInitSuccess or callInitFail, which update the flags and empty
 * the queue under the object's monitor, then notify every queued listener and the starting proxy
 * outside it. While an attempt runs, each new caller first evicts and fails queued requests whose
 * request info reports a timeout.
 */
package com.lantedex.api;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lantedex.api.custom.UMTCustomInitConfig;
import com.lantedex.base.adapter.ProxyAdapter;
import com.lantedex.base.bean.AdnRequestInfo;
import com.lantedex.base.bean.InitResultBean;
import com.lantedex.common.config.PrivacyConfig;
import com.lantedex.common.interfaces.AdnInitListener;
import com.lantedex.common.interfaces.AdnProxy;
import com.lantedex.constant.ErrorConstant;
import unnamed.Logger2;
import com.lantedex.utils.params.DeviceIdCache;
import com.lantedex.utils.tracking.StackTraces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class UMTCustomInitManager {



    /**
     * Log tag; innerInitAdn appends the adn name once a config is built, and the success and fail
     * logs print this tag where an adn name is expected.
     */
    private String TAG = "AdnInitManager_";
    /**
     * Callers waiting on the current attempt; changed only while holding this object's monitor,
     * and copied then cleared when an attempt ends, so callers added afterwards belong to the next
     * attempt.
     */
    private final CopyOnWriteArrayList<InnerAdnInitBean> adnInitBeans = new CopyOnWriteArrayList<>();

    /**
     * Set only by callInitSuccess and never reset, so after one success every later innerInitAdn
     * gets onSucc immediately; a failure leaves it false so the next call starts a new attempt.
     */
    public volatile boolean isInited;
    /**
     * True from the first innerInitAdn of an attempt until callInitSuccess or callInitFail;
     * decides whether a caller starts the init or only waits.
     */
    private volatile boolean isIniting;

    /**
     * Proxy of the caller that started the attempt; the end callbacks read it and set it to null,
     * so it hears the outcome once.
     */
    private AdnProxy initProxy;

    /**
     * SystemClock.elapsedRealtime in milliseconds when the attempt started, passed to
     * onInitSuccess.
     */
    private long initStartTime;


    /**
     * Default supplies no adapter map (null) unless overridden.
     */
    public HashMap<Integer, Class<? extends ProxyAdapter>> initAdapter() {
        return null;
    }


    /**
     * 初始化接口
     *
     * @param context              context
     * @param umtCustomInitConfig 初始化参数
     */
    public abstract void initAdn(Context context, UMTCustomInitConfig umtCustomInitConfig);

    /**
     * 返回adn adapter的版本信息
     */
    public String getAdapterVersion() {
        return "";
    }


    /**
     * 返回adn sdk的版本信息
     * 返回adn的sdk版本
     */
    public abstract String getAdnSDKVersion();


    /**
     * 返回android id
     */
    public String getUMTAndroidId() {
        // PrivacyConfig wins over the cached device id; null or empty values fall through, so the
        // result is never null, only an empty string when neither is set.
        if (!TextUtils.isEmpty(PrivacyConfig.androidId)) {
            return PrivacyConfig.androidId;
        }
        String androidId = DeviceIdCache.androidId;
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        return "";
    }

    /**
     * Same lookup order as getUMTAndroidId: PrivacyConfig.oaid, then DeviceIdCache.oaid, else an
     * empty string.
     */
    public String getUMTOaid() {
        if (!TextUtils.isEmpty(PrivacyConfig.oaid)) {
            return PrivacyConfig.oaid;
        }
        String cachedOaid = DeviceIdCache.oaid;
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        return "";
    }

    /**
     * 打印异常
     *
     * @param throwable 异常
     */
    public void showException(Throwable throwable) {
        Logger2.printThrowable(throwable);
    }

    /**
     * 打印log日志
     *
     * @param tag tag
     * @param msg log
     */
    public void showLog(String tag, String msg) {
        Logger2.debug(tag, msg);
    }


    /**
     * 打印log日志
     *
     * @param tag tag
     * @param msg log
     */
    public void showLoge(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    /**
     * 返回需要初始化的广告源的类名
     */
    public String getAdnInitClassPath() {
        // Null unless a subclass overrides it.
        return null;
    }





    /**
     * 多次调用 只触发第一次 如果已经初始化成功了 立即会响应callback
     *
     * @param adnProxy          adnProxy 用来记录时间
     * @param activity           activity
     * @param adnInitListener bridge
     */
    public void innerInitAdn(AdnProxy adnProxy, Context activity, AdnInitListener adnInitListener) {
        // Read before locking; stored as initStartTime only when this call starts the attempt.
        long cur = SystemClock.elapsedRealtime();
        //标记是否初始化过程中  如果在的话 就检查是不是有超时 是的话  新的来取代
        boolean isInitializing;
        List<InnerAdnInitBean> needRemove = null;
        synchronized (this) {
            // The listener's onSucc runs here while the monitor is still held.
            if (isInited) {//已初始化完毕则直接返回
                adnInitListener.onSucc();
                return;
            }

            // Keeps the flag as seen inside the lock so the choice made after the lock matches it.
            isInitializing = isIniting;
            // An attempt is running: queued callers whose request already timed out are dropped
            // before this caller is added, so the new caller is never evicted in the same pass.
            if (isIniting) {
                //如果初始化中 则检查是否有超时的链接 然后取代
                //检查超时的  然后移除
                needRemove = removeTimeoutBeans();
            } else {
                // This caller starts the attempt and becomes the proxy told of its outcome.
                isIniting = true;
                initProxy = adnProxy;
                initStartTime = cur;
            }
            // Every caller that did not return early joins the queue, the starter included, so its
            // listener is notified by the end callbacks like the others.
            adnInitBeans.add(new InnerAdnInitBean(adnInitListener, adnProxy));

        }
        //通知超时请求
        if (isInitializing) {
            // Evicted callers are failed outside the lock; this caller then waits for the running
            // attempt.
            notifyTimeoutBeans(needRemove);
            return;
        }
        // Only the caller that started the attempt reaches this point.
        try {
            //触发初始化
            UMTCustomInitConfig umtCustomInitConfig = adnProxy.createInitConfig(activity, adnInitListener);

            Logger2.debug(TAG, " adn init start: adn name:" + umtCustomInitConfig.getAdnName());
            // For an adn name X the tag becomes AdnInitManager_X for the later logs.
            TAG = "AdnInitManager_" + umtCustomInitConfig.getAdnName();
            // initAdn may report at once or later, but until it calls callInitSuccess or
            // callInitFail, isIniting stays true and queued callers leave only through a later
            // caller's timeout check.
            initAdn(activity, umtCustomInitConfig);
        } catch (Throwable throwable) {
            // Any throw from config creation or initAdn ends the attempt as a failure with code
            // 500041, also used as msg, and the formatted stack trace as detail.
            callInitFail("500041", "500041", StackTraces.format(throwable));
        }
    }

    /**
     * 移除超时
     *
     * @return 被移除的请求 没有则为空集合
     */
    private List<InnerAdnInitBean> removeTimeoutBeans() {
        // Called only under the monitor. A bean is timed out when its proxy's request info has
        // isTimeout, isLoadTimeout or isBidTimeout set; beans without a proxy, with null info, or
        // whose getRequestInfo throws stay queued. Returns an empty list when none match.
        List<InnerAdnInitBean> needRemove = new ArrayList<>();
        for (InnerAdnInitBean bean : adnInitBeans) {
            AdnRequestInfo requestInfo;
            try {
                requestInfo = bean.adnProxyBridge == null ? null : bean.adnProxyBridge.getRequestInfo();
            } catch (Throwable throwable) {
                Logger2.printThrowable(throwable);
                requestInfo = null;
            }
            if (requestInfo == null || (!requestInfo.isTimeout && !requestInfo.isLoadTimeout && !requestInfo.isBidTimeout)) {
                continue;
            }
            needRemove.add(bean);
        }
        // Evicted beans leave the queue before they are notified, so the end callbacks of the
        // attempt do not reach them again.
        adnInitBeans.removeAll(needRemove);
        return needRemove;
    }


    /**
     * 通知超时请求
     * @param needRemove needRemove
     */
    private void notifyTimeoutBeans(List<InnerAdnInitBean> needRemove) {
        //超时通知
        if (needRemove != null && !needRemove.isEmpty()) {
            // Reached only with at least one evicted bean.
            Logger2.debug(TAG, MessageBuilder.newBuilder(" 等 init 超时的请求数:").append(needRemove.size()).append("，已移出等待队列").toString());
            for (InnerAdnInitBean innerAdnInitBean : needRemove) {
                try {
                    // Listener and proxy are failed in separate try blocks so a throw from one
                    // still lets the other and the remaining beans be notified.
                    innerAdnInitBean.adnInitListener.onFail(new InitResultBean(ErrorConstant.ADN_INIT_TIMEOUT));
                } catch (Throwable throwable) {
                    Logger2.printThrowable(throwable);
                }

                try {
                    // The proxy is non-null here because removeTimeoutBeans skips beans without
                    // one; it gets code 500042 with the ADN_INIT_TIMEOUT message and code string.
                    innerAdnInitBean.adnProxyBridge.onInitFail(new InitResultBean("500042", ErrorConstant.ADN_INIT_TIMEOUT.getMsg(), ErrorConstant.ADN_INIT_TIMEOUT.getCodeString(), ErrorConstant.ADN_INIT_TIMEOUT.getMsg()));
                } catch (Throwable throwable) {
                    Logger2.printThrowable(throwable);
                }
            }
        }
    }

    /**
     * 成功了回调
     */
    public final void callInitSuccess() {
        // State changes and the queue is emptied under the monitor before any callback runs, so a
        // callback that calls innerInitAdn again gets onSucc at once instead of joining the list
        // being notified.
        Logger2.debug("AdnInitManager", MessageBuilder.newBuilder(" adn init success: adn name:").append(TAG).toString());
        AdnProxy initProxy;
        ArrayList<InnerAdnInitBean> notifyBeans;
        long initStartTime;
        synchronized (this) {
            this.isInited = true;
            this.isIniting = false;
            initProxy = this.initProxy;
            this.initProxy = null;
            initStartTime = this.initStartTime;
            notifyBeans = new ArrayList<>(adnInitBeans);
            adnInitBeans.clear();

        }
        // Each listener has its own try so one that throws does not stop the rest.
        for (InnerAdnInitBean innerAdnInitBean : notifyBeans) {
            try {
                innerAdnInitBean.adnInitListener.onSucc();
            } catch (Throwable throwable) {
                Logger2.printThrowable(throwable);
            }
        }
        // Null when no attempt was pending, e.g. a repeated callInitSuccess, which then finds an
        // empty queue too.
        if (initProxy != null) {
            try {
                initProxy.onInitSuccess(initStartTime);
            } catch (Throwable throwable) {
                Logger2.printThrowable(throwable);
            }
        }

    }

    /**
     * 失败了回调
     *
     * @param msg         失败了msg
     * @param errorDetail 失败详情
     */
    public final void callInitFail(String msg, String errorDetail) {
        // The public failure path always uses code 500040.
        callInitFail("500040", msg, errorDetail);
    }

    private void callInitFail(String code, String msg, String errorDetail) {
        Logger2.debug(TAG, MessageBuilder.newBuilder(" adn init fail: adn name:").append(TAG).toString());
        ArrayList<InnerAdnInitBean> notifyBeans;
        AdnProxy initProxy;
        // Unlike success, isInited stays false, so the next innerInitAdn starts a fresh attempt.
        synchronized (UMTCustomInitManager.this) {
            UMTCustomInitManager.this.isIniting = false;
            initProxy = this.initProxy;
            this.initProxy = null;
            notifyBeans = new ArrayList<>(adnInitBeans);
            adnInitBeans.clear();
        }
        for (InnerAdnInitBean innerAdnInitBean : notifyBeans) {
            try {
                // Listeners get only msg and detail; the starting proxy below also gets the code.
                innerAdnInitBean.adnInitListener.onFail(new InitResultBean(msg, errorDetail));
            } catch (Throwable throwable) {
                Logger2.printThrowable(throwable);
            }
        }
        if (initProxy != null) {
            try {
                InitResultBean initResultBean = new InitResultBean(code, errorDetail, msg, errorDetail);
                initProxy.onInitFail(initResultBean);
            } catch (Throwable throwable) {
                Logger2.printThrowable(throwable);
            }
        }
    }

    /**
     * Pairs a waiting caller's listener with the proxy whose request info is checked for timeouts.
     */
    public static class InnerAdnInitBean {
        public AdnInitListener adnInitListener;
        public AdnProxy adnProxyBridge;

        public InnerAdnInitBean(AdnInitListener adnInitListener, AdnProxy adnProxyBridge) {
            this.adnInitListener = adnInitListener;
            this.adnProxyBridge = adnProxyBridge;
        }
    }

}
