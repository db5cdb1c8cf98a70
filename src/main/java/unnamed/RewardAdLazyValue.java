/*
 * Defers building a log description from the reward ad adapter until get_2 is called; selector 0
 * yields the load description and any other value yields the destroy description.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sigmob.RewardAdAdapter;

public final class RewardAdLazyValue implements LogFactory.ILazyValue {
    public final RewardAdAdapter adapter;
    public final int selector;

    public RewardAdLazyValue(RewardAdAdapter rewardAdAdapter, int i) {
        this.selector = i;
        this.adapter = rewardAdAdapter;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        switch (this.selector) {
            case 0:
                return this.adapter.describeLoad();
            default:
                return this.adapter.describeDestroy();
        }
    }
}
