/*
 * Holds a plugin resource id and default text, and builds the not-found log message from them only
 * when get_2 is called, through the resources' textErrorMessage.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.PluginResources;

/**
 * The plugin resources' "not found" log line for getText with a default value.
 */
public final class TextMessage implements LogFactory.ILazyValue {
    public final PluginResources resources;
    public final int id;
    public final CharSequence def;
    public final int kind;

    public TextMessage(PluginResources resources, int id, CharSequence def, int kind) {
        this.resources = resources;
        this.id = id;
        this.def = def;
        this.kind = kind;
    }

    /**
     * Each call builds the message again, since nothing is cached.
     */
    @Override
    public Object get_2() {
        return this.resources.textErrorMessage(this.id, this.def);
    }
}
