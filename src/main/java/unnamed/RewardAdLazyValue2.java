/*
 * Defers building a reward-arrived log value until the logger calls get_2. Kind 0 asks the
 * imported RewardAdAdapter, and any other kind asks the fully qualified one. Each is given the
 * stored extras.
 */
package unnamed;

import android.os.Bundle;

import com.velrilio.gromore.RewardAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class RewardAdLazyValue2 implements LogFactory.ILazyValue {
   public final int kind;
   public final Bundle extras;

   public RewardAdLazyValue2(int kind, Bundle extras) {
      this.kind = kind;
      this.extras = extras;
   }

   @Override
   public final Object get_2() {
      int kind = this.kind;
      Bundle extras = this.extras;
      switch (kind) {
         case 0:
            return RewardAdAdapter.rewardArrivedLog(extras);
         default:
            return com.velrilio.csj.RewardAdAdapter.rewardArrivedLog(extras);
      }
   }
}
