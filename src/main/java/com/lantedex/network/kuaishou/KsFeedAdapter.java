/*
 * Loads feed ads from the Kuaishou SDK in one of two render modes chosen by getRenderType. Type 1
 * requests template feed ads and wraps each result in KsFeedExpressAd. Type 2 requests native
 * self-rendered ads and wraps each in KsFeedNativeAd, with shake and rotate interaction set from
 * the init config and the server extras. Any other render type fails at once with a render-type
 * error. Wrappers are created through createFeedAd and handed to callLoadAdSucc together as one
 * list.
 */
package com.lantedex.network.kuaishou;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.NativeAdExtraData;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.api.nano.ADPC;
import com.lantedex.base.DisplayUtils;
import com.lantedex.constant.ErrorConstant;
import com.lantedex.feed.api.UMTCustomFeedAdapter;
import com.lantedex.network.kuaishou.util.KsSdkInitializer;
import com.lantedex.network.kuaishou.util.KsPosIdResolver;

import java.util.ArrayList;
import java.util.List;

public class KsFeedAdapter extends UMTCustomFeedAdapter {

    private static final String TAG = "KsFeedAdapter";

    @Override
    public void load(Context context, UMTAdConfig adConfig, final UMTAdnServerConfig adnServerConfig) {
        KsSdkInitializer.init(adnServerConfig);
        // Template mode: only the width is set, converted with dp2px, and exactly one ad is
        // requested.
        if (getRenderType() == 1) {
            //模板广告
            KsScene scene = new KsScene.Builder(KsPosIdResolver.resolve(adnServerConfig.getAdnSlotId()))
                    .width(DisplayUtils.dp2px(adConfig.width))
                    .adNum(1)
                    .build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    showLog(TAG, "onError" + " code:" + code + " msg:" + msg);
                    // The SDK's numeric code is passed on as a string, with its message unchanged.
                    callLoadFail(code + "", msg);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> list) {
                    try {
                        showLog(TAG, "onFeedAdLoad");
                        List uniMFeedBeans = new ArrayList<>();
                        // Each returned ad gets its own wrapper initialised with the server ADPC;
                        // a null list makes the loop throw a NullPointerException, which is caught
                        // below and reported as a failure.
                        for (KsFeedAd ksFeedAd : list) {
                            KsFeedExpressAd ksFeedExpressAd = (KsFeedExpressAd) createFeedAd(KsFeedExpressAd.class);
                            ksFeedExpressAd.init(ksFeedAd, adnServerConfig.getAdpc());
                            uniMFeedBeans.add(ksFeedExpressAd);
                        }
                        callLoadAdSucc(uniMFeedBeans);
                    } catch (Exception e) {
                        // The failure message is the framework's ADN_EXCEPTION_FAIL text followed
                        // by the exception's own message.
                        callLoadFail(ErrorConstant.ADN_EXCEPTION_FAIL.getCodeString(), ErrorConstant.ADN_EXCEPTION_FAIL.getMsg() + e.getMessage());
                        showException(e);
                    }
                }
            });
        } else if (getRenderType() == 2) {
            //自渲染广告
            KsScene.Builder builder = new KsScene.Builder(KsPosIdResolver.resolve(adnServerConfig.getAdnSlotId()))
                    .adNum(1);
            try {
                // When sensors are disabled in the init config, shake and rotate are both turned
                // off whatever the server extras say.
                if (!getUMTInitConfig().sensorEnable) {
                    builder.setNativeAdExtraData(new NativeAdExtraData().setEnableShake(false).setEnableRotate(false));
                } else {
                    // With sensors enabled, the "feed_shake_status" extra decides: "1" turns both
                    // on, "2" turns both off, and anything else leaves the builder without extra
                    // data.
                    String sensor = null;
                    ADPC adpc = adnServerConfig.getAdpc();
                    if (adpc != null && adpc.extra != null) {
                        sensor = adpc.extra.get("feed_shake_status");
                    }
                    if ("1".equals(sensor)) {
                        builder.setNativeAdExtraData(new NativeAdExtraData().setEnableShake(true).setEnableRotate(true));
                    } else if ("2".equals(sensor)) {
                        builder.setNativeAdExtraData(new NativeAdExtraData().setEnableShake(false).setEnableRotate(false));
                    }
                }
            }catch (Throwable throwable){
                // A failure while reading the config is only logged; the load still goes ahead
                // with whatever the builder already holds.
                showException(throwable);
            }
            KsAdSDK.getLoadManager().loadNativeAd(builder.build(), new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    showLog(TAG, "onError" + " code:" + code + " msg:" + msg);
                    callLoadFail(code + "", msg);
                }

                @Override
                public void onNativeAdLoad(List<KsNativeAd> list) {
                    try {
                        showLog(TAG, "onFeedAdLoad");
                        List uniMFeedBeans = new ArrayList<>();
                        // Same wrapping as the template branch, but with the native bean type, so
                        // consumers get one bean per returned ad.
                        for (KsNativeAd ksNativeAd : list) {
                            KsFeedNativeAd ksFeedNativeAd = (KsFeedNativeAd) createFeedAd(KsFeedNativeAd.class);
                            ksFeedNativeAd.init(ksNativeAd, adnServerConfig.getAdpc());
                            uniMFeedBeans.add(ksFeedNativeAd);
                        }
                        callLoadAdSucc(uniMFeedBeans);
                    } catch (Exception e) {
                        callLoadFail(ErrorConstant.ADN_EXCEPTION_FAIL.getCodeString(), ErrorConstant.ADN_EXCEPTION_FAIL.getMsg() + e.getMessage());
                        showException(e);
                    }
                }
            });
        } else {
            // Any render type other than 1 or 2, for example 0 or 3, ends here without a request
            // to the SDK.
            ErrorConstant errorConstant = ErrorConstant.ADN_RENDER_TYPE_ERROR;
            showLog(TAG, "onError" + " code:" + errorConstant.getCode() + " msg:" + errorConstant.getMsg());
            callLoadFail(errorConstant.getCodeString(), errorConstant.getMsg());
        }
    }

    @Override
    public void destroy() {

    }
}
