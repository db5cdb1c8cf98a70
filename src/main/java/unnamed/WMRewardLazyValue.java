/*
 * Defers reading a value from a WMCustomRewardAdapter until get_2 runs. kind picks which static
 * accessor supplies it, or the instance method g for kind 5, so one class serves seven different
 * values.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;

public final class WMRewardLazyValue implements LogFactory.ILazyValue {
    public final int kind;
    public final WMCustomRewardAdapter adapter;

    public WMRewardLazyValue(WMCustomRewardAdapter wMCustomRewardAdapter, int kind) {
        this.kind = kind;
        this.adapter = wMCustomRewardAdapter;
    }

    @Override
    public final Object get_2() {
        switch (this.kind) {
            case 0:
                return WMCustomRewardAdapter.b(this.adapter);
            case 1:
                return WMCustomRewardAdapter.c(this.adapter);
            case 2:
                return WMCustomRewardAdapter.d(this.adapter);
            case 3:
                return WMCustomRewardAdapter.a(this.adapter);
            case 4:
                return WMCustomRewardAdapter.f(this.adapter);
            case 5:
                return this.adapter.g();
            // Any kind above 5, and any negative kind, falls through to h.
            default:
                return WMCustomRewardAdapter.h(this.adapter);
        }
    }
}
