package unnamed;

import com.velrilio.gdt.AdapterProxy;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * Lazily supplies an ad adapter proxy for the controller. The type chosen at construction selects
 * the factory.
 */
public final class AdapterSupplier implements LogFactory.ILazyValue {
    public final int type;
    public final WMCustomController controller;

    public AdapterSupplier(WMCustomController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object get_2() {
        // Type 1 uses the proxy from the sigmob package. Type 0 calls m, and every other value
        // calls n on the imported AdapterProxy.
        switch (type) {
            case 1:
                return com.velrilio.sigmob.AdapterProxy.a(controller);
            case 0:
                return AdapterProxy.m(controller);
            default:
                return AdapterProxy.n(controller);
        }
    }
}
