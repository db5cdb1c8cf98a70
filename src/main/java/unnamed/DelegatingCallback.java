package unnamed;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerKt;

import com.meishu.sdk.core.webview.jsbridge.bean.InvokeDeepLinkParam;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.velrilio.sdk.WMAdFilter;
import com.velrilio.sdk.WMAdSourceStatusListener;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.base.WMAutoAdLoadListener;
import com.velrilio.sdk.base.WMSDKConfig;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.mix.custom.IWMCustomMixedAdView;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.release.P;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardInfo;
import com.velrilio.sdk.splash.WMSplashAd;
import com.velrilio.sdk.splash.WMSplashAdListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * This one object implements many callback interfaces. The target and arg fields are cast
 * differently in each method, so they must hold the types that the chosen method and kind expect,
 * or a ClassCastException follows.
 */
public final class DelegatingCallback implements LogFactory.ILazyValue, com.sigmob.sdk.videoAd.l, CallbackToFutureAdapter.Resolver,
        com.meishu.sdk.core.webview.jsbridge.a_2.a_3, com.meishu.sdk.core.utils.a1.a_2,
        com.sigmob.sdk.base.common.ad.a_2, com.sigmob.sdk.mraid.m.a_2, com.sigmob.sdk.splash.i.a_2,
        com.meishu.sdk.core.webview.h.c {
	/**
	 * Only get_2 and onAddExtra read kind. get_2 handles 0–12 and 21; onAddExtra handles 17, 18,
	 * 19 and 24. Any other value goes to that method's default branch.
	 */
	public final int kind;
	public final Object target;
	public final Object arg;
	
	public DelegatingCallback(int kind, Object target, Object arg) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}
	
	@Override
	public void a(int code, String message) {
		com.meishu.sdk.core.webview.a_2.a((com.meishu.sdk.core.webview.a_2) this.target, (InvokeDeepLinkParam) this.arg, code, message);
	}
	
	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// Here target must be an Executor and arg a Function0, whatever kind holds.
		return WorkerKt.c((Executor) this.target, (Function0) this.arg, completer);
	}
	
	@Override
	public Object get_2() {
		switch (this.kind) {
			case 0: {
				return WMRewardAd.d((WMRewardAd) this.target, (WMAdFilter) this.arg);
			}
			case 1: {
				return WMRewardAd.a((AdInfo) this.target, (WMRewardInfo) this.arg);
			}
			case 2: {
				return ((WMRewardAd) this.target).a((IWMCustomMixedAdView) this.arg);
			}
			case 3: {
				return WMSDKConfig.a((String) this.target, (Map) this.arg);
			}
			case 4: {
				return WMSDKConfig.a((String) this.target, (List) this.arg);
			}
			case 5: {
				return ((WMSplashAd) this.target).a((WMSplashAdListener) this.arg);
			}
			case 6: {
				return ((WMSplashAd) this.target).a((WMAdSourceStatusListener) this.arg);
			}
			case 7: {
				return ((WMSplashAd) this.target).a((WMAutoAdLoadListener) this.arg);
			}
			case 8: {
				return ((WMSplashAd) this.target).a((HashMap) this.arg);
			}
			case 9: {
				return ((WMSplashAd) this.target).a((Set) this.arg);
			}
			case 10: {
				return ((WMSplashAd) this.target).a((IWMCustomMixedAdView) this.arg);
			}
			case 11: {
				return ((WMSplashAd) this.target).a((WMAdFilter) this.arg);
			}
			case 12: {
				return ((WindMillAdRequest) this.target).a((String) this.arg);
			}
			case 21: {
				return ((com.velrilio.sdk.host.internal.e.b) null).a((com.velrilio.sdk.release.T) this.target, (P) this.arg);
			}
			// Every kind not listed above lands here, so target must be a String and arg a
			// Throwable.
			default: {
				return com.velrilio.sdk.release.t.a((String) this.target, (Throwable) this.arg);
			}
		}
	}
	
	@Override
	public void onAddExtra(Object extra) {
		switch (this.kind) {
			case 17: {
				com.sigmob.sdk.mraid.a_2.b((JSONObject) this.target, (BaseAdUnit) this.arg, extra);
				return;
			}
			case 18: {
				com.sigmob.sdk.manager.b.f((com.sigmob.sdk.manager.b) this.target, (BaseAdUnit) this.arg, extra);
				return;
			}
			case 19: {
				com.sigmob.sdk.manager.b.d((String) this.target, (BaseAdUnit) this.arg, extra);
				return;
			}
			case 24: {
				com.sigmob.sdk.base.common.o.e((Throwable) this.target, (Context) this.arg, extra);
				return;
			}
			// Every kind not listed above lands here, so target must be a String and arg a File.
			default: {
				com.sigmob.sdk.base.common.q.k((String) this.target, (File) this.arg, extra);
				return;
			}
		}
	}
	
	@Override
	public void onFailure(com.sigmob.sdk.mraid.f failure) {
		com.sigmob.sdk.mraid.c.a((com.sigmob.sdk.mraid.c) this.target, (com.sigmob.sdk.mraid.k) this.arg, failure);
	}
	
	@Override
	public void onVideoAdRewarded(WindRewardInfo windRewardInfo, String str) {
		// Unlike the other methods, arg is passed first here and target third.
		WindRewardVideoAd.k((com.sigmob.sdk.videoAd.l) this.arg, windRewardInfo, (WindRewardVideoAd) this.target, str);
	}
	
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		com.sigmob.sdk.splash.f.q((com.sigmob.sdk.splash.f) this.target, (BaseAdUnit) this.arg, visibility);
	}

	@Override
	public void a(boolean flag) {
		com.meishu.sdk.core.webview.jsbridge.a_2.a((com.meishu.sdk.core.webview.jsbridge.a_2) this.target,
				(com.meishu.sdk.core.webview.jsbridge.a_2.a_3) this.arg, flag);
	}

	@Override
	public void a(boolean flag, int code) {
		com.meishu.sdk.meishu_ad.splash.n.a((com.meishu.sdk.meishu_ad.splash.n) this.target,
				(com.meishu.sdk.meishu_ad.splash.n.a_2) this.arg, flag, code);
	}
}
