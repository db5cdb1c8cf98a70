// Stand-in for the ToBid host: a context for a plugin, wrapping the host context (theme applied when given).
package com.velrilio.sdk.release;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public final class PluginContextFactory {
    public static Context create(Context base, String pluginName, int theme, Resources resources) {
        return new ContextThemeWrapper(base, theme) {
            @Override
            public Resources getResources() {
                return resources != null ? resources : super.getResources();
            }
        };
    }
}
