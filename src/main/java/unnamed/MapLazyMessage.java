package unnamed;

import java.util.Map;

import com.velrilio.sdk.common.logger.LogFactory;

/**
 * A log line listing a map, picked by kind: 0 gdt's win notice, 1 gdt's loss notice, 2 sigmob's
 * SaaS options, 3 gdt's native bidding notice, any other kind sigmob's media request options.
 */
public final class MapLazyMessage implements LogFactory.ILazyValue {
    public final Map map;
    public final int kind;

    public MapLazyMessage(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        switch (this.kind) {
            case 0:
                return com.velrilio.gdt.AdapterProxy.biddingMapMessage(this.map);
            case 1:
                return com.velrilio.gdt.AdapterProxy.biddingMapSpacedMessage(this.map);
            case 2:
                return com.velrilio.sigmob.AdapterProxy.describeSaasOptions(this.map);
            case 3:
                return com.velrilio.gdt.AdapterProxy.nativeBiddingMapMessage(this.map);
            default:
                return com.velrilio.sigmob.AdapterProxy.describeMediaRequestOptions(this.map);
        }
    }
}
