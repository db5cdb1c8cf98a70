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
        // Type 1 uses the proxy from the sigmob package. Type 0 gives the privacy-change sensor
        // line, and every other value the init sensor line of the imported AdapterProxy.
        switch (type) {
            case 1:
                return com.velrilio.sigmob.AdapterProxy.describeSensorStatus(controller);
            case 0:
                return AdapterProxy.privacySensorMessage(controller);
            default:
                return AdapterProxy.initSensorMessage(controller);
        }
    }
}
