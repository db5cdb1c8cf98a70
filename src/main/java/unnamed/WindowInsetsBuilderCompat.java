/*
 * Static wrappers around the platform WindowInsets.Builder: they create an empty builder or a copy
 * of given insets, and set the display cutout and the mandatory system gesture, system gesture and
 * tappable element insets. The platform builder and these setters were added in API level 29, so
 * these methods can run only on Android 10 or later.
 */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public abstract class WindowInsetsBuilderCompat {

    public static WindowInsets.Builder createBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new android.view.WindowInsets.Builder(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
