package unnamed;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * Lazy value that defers calling one of the SDK's per-format static methods with the stored error
 * and detail until get_2 runs.
 */
public final class AdInstanceFactory implements LogFactory.ILazyValue {
   public final int kind;
   public final WindMillError error;
   public final String detail;

   public AdInstanceFactory(WindMillError error, String detail, int kind) {
      this.kind = kind;
      this.error = error;
      this.detail = detail;
   }

   @Override
   public final Object get_2() {
      // Kinds 0-7 and the default: the ad SDK's own lambdas (WMAdViewImpl/WMInterstitialAd/WMRewardAd/
      // WMSplashAd/release.g0 internals); nothing in the project creates this class: left out.
      throw new IllegalArgumentException("no lambda for kind " + this.kind);
   }
}
