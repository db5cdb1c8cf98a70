/*
 * Defers a lookup until its value is needed: the error and detail given at construction are held,
 * and get_2 passes both to one static method on the ad classes, chosen by kind, and returns that
 * method's result. All fields are final, so repeated calls on one instance take the same branch.
 */
package unnamed;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.banner.WMAdViewImpl;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.splash.WMSplashAd;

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
      // Kinds 0 to 7 map two per class, in the order banner view, interstitial, reward, splash;
      // for example, kind 5 calls the reward class's method a. Any other value, including a
      // negative one, takes the default branch.
      switch (this.kind) {
      case 0:
         return WMAdViewImpl.a(this.error, this.detail);
      case 1:
         return WMAdViewImpl.b(this.error, this.detail);
      case 2:
         return WMInterstitialAd.b(this.error, this.detail);
      case 3:
         return WMInterstitialAd.a(this.error, this.detail);
      case 4:
         return WMRewardAd.b(this.error, this.detail);
      case 5:
         return WMRewardAd.a(this.error, this.detail);
      case 6:
         return WMSplashAd.b(this.error, this.detail);
      case 7:
         return WMSplashAd.a(this.error, this.detail);
      default:
         return com.velrilio.sdk.release.g0.a(this.error, this.detail);
      }
   }
}
