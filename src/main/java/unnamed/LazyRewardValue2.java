/*
 * Log value computed only when get_2 runs: kind 0 asks the reward ad adapter for its load log, and
 * any other kind asks for its show log, so nothing is built until the logger reads it.
 */
package unnamed;

import com.velrilio.gdt.RewardAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class LazyRewardValue2 implements LogFactory.ILazyValue {
    public final int kind;
    public final RewardAdAdapter adapter;

    public LazyRewardValue2(RewardAdAdapter rewardAdAdapter, int i) {
        this.kind = i;
        this.adapter = rewardAdAdapter;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        int kind = this.kind;
        RewardAdAdapter rewardAdAdapter = this.adapter;
        switch (kind) {
            case 0:
                return rewardAdAdapter.loadAdLog();
            default:
                return rewardAdAdapter.showAdLog();
        }
    }
}
