/*
 * Defers building the plugin resources' missing-drawable log text until the logger asks for it,
 * holding the lookup's id, density and theme until then.
 */
package unnamed;

import android.content.res.Resources;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.PluginResources;

/**
 * The plugin resources' "not found" log line for getDrawableForDensity with a theme.
 */
public final class ThemedDensityResourceMessage implements LogFactory.ILazyValue {
    /**
     * These fields are fixed at construction, and get_2 builds a fresh message from them on each
     * call.
     */
    public final int id;
    public final int density;
    public final Resources.Theme theme;
    public final PluginResources resources;

    public ThemedDensityResourceMessage(int id, int density, Resources.Theme theme, PluginResources resources) {
        this.id = id;
        this.density = density;
        this.theme = theme;
        this.resources = resources;
    }

    @Override
    public Object get_2() {
        return this.resources.drawableErrorMessage(this.id, this.density, this.theme);
    }
}
