/*
 * Lazy value for the logger that defers one WMCustomSplashAdapter call until get_2 runs, with kind
 * choosing which call.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;

public final /* synthetic */ class SplashAdapterLazyValue implements LogFactory.ILazyValue {
    public final /* synthetic */ int kind;
    public final /* synthetic */ WMCustomSplashAdapter adapter;

    public /* synthetic */ SplashAdapterLazyValue(WMCustomSplashAdapter wMCustomSplashAdapter, int i) {
        this.kind = i;
        this.adapter = wMCustomSplashAdapter;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        // Kinds 0 to 3 each map to their own accessor. Any other kind uses the instance method b,
        // which differs from the static b(adapter) used by kind 1.
        switch (this.kind) {
            case 0:
                return this.adapter.c();
            case 1:
                return WMCustomSplashAdapter.b(this.adapter);
            case 2:
                return this.adapter.e();
            case 3:
                return this.adapter.d();
            default:
                return this.adapter.b();
        }
    }
}
