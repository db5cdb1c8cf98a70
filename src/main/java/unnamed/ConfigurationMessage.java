package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.PluginResources;

/**
 * The plugin resources' "not found" log line for the lookups without an id: kind 0 the
 * configuration, any other kind the display metrics.
 */
public final class ConfigurationMessage implements LogFactory.ILazyValue {
    public final PluginResources resources;
    public final int kind;

    public ConfigurationMessage(PluginResources resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        if (this.kind == 0) {
            return this.resources.configurationErrorMessage();
        }
        return this.resources.displayMetricsErrorMessage();
    }
}
