/*
 * Reads Material elevation overlay settings from the context theme once, at construction: whether
 * overlays are enabled, the overlay, accent and surface colors, and the display density. Later
 * theme or configuration changes are not reflected in an existing instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.wh.yuyabo.R;

public final class ElevationOverlayConfig {
    /**
     * Math.round turns 5.1000000000000005 into 5, so this constant is 5.
     */
    public static final int OVERLAY_BASE = (int) Math.round(5.1000000000000005d);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int colorSurface;
    public final float displayDensity;

    public ElevationOverlayConfig(Context context) {
        // Overlays count as off when the theme lacks the attribute.
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int surface = 0;
        // Each missing color attribute falls back to 0, which as ARGB is fully transparent black.
        Integer overlay = MaterialColors.getColorOrNull(context, R.attr.elevationOverlayColor);
        int overlayValue = overlay != null ? overlay.intValue() : 0;
        Integer accent = MaterialColors.getColorOrNull(context, R.attr.elevationOverlayAccentColor);
        int accentValue = accent != null ? accent.intValue() : 0;
        Integer surfaceColor = MaterialColors.getColorOrNull(context, R.attr.colorSurface);
        if (surfaceColor != null) {
            surface = surfaceColor.intValue();
        }
        // Density is taken as a snapshot from the resources' display metrics at creation time.
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlayValue;
        this.overlayAccentColor = accentValue;
        this.colorSurface = surface;
        this.displayDensity = density;
    }
}
