/*
 * Static one-line forwards to platform APIs: typeface fallback and font family builders, view
 * inspector property mapping, view bounds, navigation bar contrast and WindowInsets.Builder
 * setters. None keeps state; each passes its arguments straight to the platform call and returns
 * that call's result where there is one.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public abstract class ViewPropertyHelpers {
    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    /**
     * Each map method registers a property name with the inspector's PropertyMapper under
     * attribute id i and returns the int id the mapper assigns. The caller keeps that id to write
     * the property's value later.
     */
    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("collapseContentDescription", i);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("menu", i);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("navigationContentDescription", i);
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("navigationIcon", i);
    }

    /**
     * popupTheme is mapped as a resource id rather than as an object.
     */
    public static int mapPopupThemeId(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapResourceId("popupTheme", i);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("subtitle", i);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("title", i);
    }

    /**
     * titleMarginBottom is mapped as a plain int.
     */
    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginBottom", i);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);
    }

    /**
     * This method and fontFamilyBuilderOf build the same FontFamily.Builder seeded with one font.
     */
    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static FontFamily.Builder fontFamilyBuilderOf(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * doNothing and noOp have empty bodies and have no effect when called.
     */
    public static void doNothing() {
    }

    public static void noOp() {
    }

    /**
     * The four edges come first and the view last, unlike the order of View's own method.
     */
    public static void setLeftTopRightBottom(int left, int top, int right, int bottom, View view) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    /**
     * This method and the next one both turn off the contrast the system enforces on the
     * navigation bar.
     */
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrastEnforcement(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    /**
     * These setters only change the builder; the insets apply once a WindowInsets is built from
     * it.
     */
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * The name picks a system font family that is used after the custom fallbacks.
     */
    public static void setSystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        customFallbackBuilder.setSystemFallback(str);
    }
}
