/*
 * Adapts one stored target object to many SDK callback interfaces at once. Each interface method
 * casts target to the type that method expects and passes the call to a static or instance method
 * for it. Only get_2, getExtra and onAddExtra branch on kind; every other method ignores kind and
 * assumes target has its one fixed type. Callers must pair kind and target consistently, because a
 * mismatch appears as a ClassCastException when the callback fires, not at construction.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.sigmob.sdk.base.views.z;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillConsentStatus;
import com.velrilio.sdk.WindMillUserAgeStatus;
import com.velrilio.sdk.banner.WMAdViewImpl;
import com.velrilio.sdk.banner.WMBannerAdListener;
import com.velrilio.sdk.base.WMSDKConfig;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.core.api.IWMFilter;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.host.internal.PointHelper;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.natives.WMNativeAd;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.splash.WMSplashAd;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Shared implementation of many SDK callback interfaces; {@link #kind} selects which
 * call is forwarded to {@link #target}.
 */
public final class ForwardingCallback
        implements LogFactory.ILazyValue,
                   CallbackToFutureAdapter.Resolver,
                   com.sigmob.sdk.videoAd.l,
                   EventListener.Factory,
                   com.sigmob.sdk.base.common.ad.a_2,
                   com.sigmob.sdk.nativead.q.e,
                   com.sigmob.sdk.mraid.v.a_2,
                   com.sigmob.sdk.base.views.gif.e.c,
                   PointHelper.ExtraListener,
                   z.a_2,
                   com.meishu.sdk.core.webview.m.a_2,
                   com.sigmob.sdk.base.common.ac,
                   com.sigmob.sdk.splash.b.a_2 {

    /**
     * Read only by get_2, getExtra and onAddExtra. The explicit cases there are 0-9, 11, 14,
     * 19-23, and all other values fall to the default branches.
     */
    public final int kind;

    /**
     * Every callback is forwarded to this object. Its runtime type must match the cast used by
     * whichever method or kind is exercised.
     */
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get_2() {
        int kind = this.kind;
        Object target = this.target;
        // Any kind not listed, not only 10 or 12 to 18, falls to default and casts target to
        // com.velrilio.sdk.host.internal.l.
        switch (kind) {
            // Each case casts target to a different class. For example, kind 5 expects a
            // WMRewardAd and returns WMRewardAd.e(target), while kind 10 casts target to
            // com.velrilio.sdk.host.internal.l and returns its p().
            case 0:
                return WMAdViewImpl.a((WMBannerAdListener) target);
            case 1:
                return ((WMAdViewImpl.a_2) target).b();
            case 2:
                return ((WMCustomAdapterProxy) target).a();
            case 3:
                return WMInterstitialAd.d((WMInterstitialAd) target);
            case 4:
                return ((WMNativeAd) target).c();
            case 5:
                return WMRewardAd.e((WMRewardAd) target);
            case 6:
                return WMSDKConfig.a((IWMFilter) target);
            case 7:
                return WMSDKConfig.a((WindMillUserAgeStatus) target);
            case 8:
                return WMSDKConfig.a((WindMillConsentStatus) target);
            case 9:
                return ((WMSplashAd) target).c();
            case 11:
                return ((WindMillAdRequest) target).a();
            // Kinds 19 to 21 all go through com.velrilio.sdk.release.d. Kind 19 calls the instance
            // method c() on a d target; kinds 20 and 21 pick the static a overload by target's
            // type, ActivityInfo or ServiceInfo.
            case 19:
                return ((com.velrilio.sdk.release.d) target).c();
            case 20:
                return com.velrilio.sdk.release.d.a((ActivityInfo) target);
            case 21:
                return com.velrilio.sdk.release.d.a((ServiceInfo) target);
            case 23:
                return com.velrilio.sdk.release.f.a((Application) target);
            default:
                return ((com.velrilio.sdk.host.internal.l) target).p();
        }
    }

    @Override
    public EventListener create(Call call) {
        // The Call argument is ignored. Every request gets the same stored EventListener, so that
        // one listener instance is shared by all calls this factory serves.
        EventListener listener = (EventListener) this.target;
        return listener;
    }

    @Override
    public void a(boolean flag) {
        com.meishu.sdk.meishu_ad.reward.i.a((com.meishu.sdk.meishu_ad.reward.i) this.target, flag);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // CallbackToFutureAdapter uses the returned object only as a debug label for the future,
        // so whatever WaitForRepeatingRequestStart.b returns becomes that label.
        return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) this.target, completer);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        com.sigmob.sdk.mraid.c.b((com.sigmob.sdk.mraid.c) this.target, visible);
    }

    @Override
    public void onAdClick(boolean flag, com.sigmob.sdk.base.a_2 clickInfo) {
        com.sigmob.sdk.newInterstitial.i.v((com.sigmob.sdk.newInterstitial.i) this.target, flag, clickInfo);
    }

    @Override
    public void onAdWillShow() {
        com.sigmob.sdk.splash.i.m((com.sigmob.sdk.splash.i) this.target);
    }

    @Override
    public void onItemClick(int position, String str) {
        com.sigmob.sdk.nativead.b.c((com.sigmob.sdk.nativead.b) this.target, position, str);
    }

    @Override
    public Map getExtra() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 22 accepts any Set. Every other kind requires a HashSet, so a target that is not a
        // HashSet throws ClassCastException for any kind except 22.
        switch (kind) {
            case 22:
                return com.velrilio.sdk.host.internal.f.a((Set) target);
            default:
                return com.velrilio.sdk.host.internal.l.a((HashSet) target);
        }
    }

    @Override
    public void onAddExtra(Object extra) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 14 forwards to ad.d with target as an ad.a_2 listener. Any other kind treats target
        // as a PackageInfo and calls ad.b.
        switch (kind) {
            case 14:
                com.sigmob.sdk.base.common.ad.d((com.sigmob.sdk.base.common.ad.a_2) target, extra);
                return;
            default:
                com.sigmob.sdk.base.common.ad.b((PackageInfo) target, extra);
                return;
        }
    }

    @Override
    public void onVideoAdRewarded(WindRewardInfo windRewardInfo, String str) {
        // The reward info and string are passed unchanged to WindRewardVideoAd.l, with target as
        // the ad.
        WindRewardVideoAd.l((WindRewardVideoAd) this.target, windRewardInfo, str);
    }

    /**
     * Calls a() on target with no arguments, so nothing about the download's progress is passed
     * along.
     */
    @Override
    public void onApkDownloadProcess() {
        ((com.sigmob.sdk.base.views.f) this.target).a();
    }

    @Override
    public Bitmap onFrameAvailable(Bitmap bitmap) {
        return com.sigmob.sdk.splash.c.e((com.sigmob.sdk.splash.c) this.target, bitmap);
    }
}
