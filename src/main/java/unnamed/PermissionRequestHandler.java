package unnamed;

import com.velrilio.csj.AdapterProxy;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.PluginResources;

/**
 * A lazy log line by kind: 0 the csj bidding loss (price, reason, winning bidder), any other kind
 * the plugin resources' getIdentifier miss (name, package).
 */
public final class PermissionRequestHandler implements LogFactory.ILazyValue {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PermissionRequestHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get_2() {
        if (this.kind == 0) {
            return AdapterProxy.bidLossLogText((Double) this.first, (String) this.second, (String) this.third);
        }
        return ((PluginResources) this.first).identifierErrorMessage((String) this.second, (String) this.third);
    }
}
