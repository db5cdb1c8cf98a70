/*
 * Deferred log value for a reward ad adapter: index picks which adapter log method get_2 calls (0
 * bid response, 1 bid type, 2 load placement), and every other index, negatives included, yields
 * the show log. The text is only built when get_2 runs.
 */
package unnamed;

import com.velrilio.csj.RewardAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class RewardAdLazyValue3 implements LogFactory.ILazyValue {
   public final int index;
   public final RewardAdAdapter adapter;

   public RewardAdLazyValue3(RewardAdAdapter adapter, int index) {
      this.index = index;
      this.adapter = adapter;
   }

   @Override
   public final Object get_2() {
      int index = this.index;
      RewardAdAdapter adapter = this.adapter;
      switch(index) {
      case 0:
         return adapter.bidResponseLoadLog();
      case 1:
         return adapter.bidTypeLoadLog();
      case 2:
         return adapter.loadAdPlacementLog();
      default:
         return adapter.showAdLog();
      }
   }
}
