package unnamed;

import com.velrilio.sdk.base.WMSDKConfig;
import com.velrilio.sdk.common.logger.LogFactory;

import java.util.List;
import java.util.Map;

/**
 * The target and arg fields are cast differently in each kind, so they must hold the types that
 * the chosen kind expects, or a ClassCastException follows.
 */
public final class DelegatingCallback implements LogFactory.ILazyValue {
	/**
	 * Only get_2 reads kind. Any value without a case goes to the default branch.
	 */
	public final int kind;
	public final Object target;
	public final Object arg;
	
	public DelegatingCallback(int kind, Object target, Object arg) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}
	
	// The roles of the Meishu/Sigmob SDK callbacks (deep link, web view, MRAID, splash, reward
	// video, onAddExtra kinds 17-19 and 24) and of WorkManager's CallbackToFutureAdapter resolver:
	// those libraries' own lambdas, which no project file creates; left out.
	
	@Override
	public Object get_2() {
		switch (this.kind) {
			// Kinds 0-2, 5-12 and 21: the ToBid SDK's own lambdas (WMRewardAd, WMSplashAd,
			// WindMillAdRequest, host internals), which no project file creates; left out.
			case 3: {
				return WMSDKConfig.a((String) this.target, (Map) this.arg);
			}
			case 4: {
				return WMSDKConfig.a((String) this.target, (List) this.arg);
			}
			// Every kind not listed above lands here, so target must be a String and arg a
			// Throwable.
			default: {
				return com.velrilio.sdk.release.t.a((String) this.target, (Throwable) this.arg);
			}
		}
	}
}
