/*
 * Registers named view properties with an android.view.inspector.PropertyMapper for layout
 * inspection. Each method makes one mapInt, mapBoolean or mapObject call with a property name and
 * an attribute id, and returns the int id the mapper assigns, which the caller keeps to report
 * that property's value. Most methods take the attribute id as a parameter, while mapTextOff,
 * mapTextOn and mapThumb pass a fixed one. The mapper method chosen sets the property's value
 * type, and values reported for that id have to match it.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public abstract class ViewPropertyMapping {

    public static int mapLogoDescription(final PropertyMapper propertyMapper, final int n) {
        // Descriptions and drawables such as the logo are object-typed, unlike the int-typed
        // insets and margins.
        return propertyMapper.mapObject("logoDescription", n);
    }

    public static int mapContentInsetLeft(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("contentInsetLeft", n);
    }

    public static int mapContentInsetStart(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("contentInsetStart", n);
    }

    public static int mapTextOff(final PropertyMapper propertyMapper) {
        // A fixed attribute id takes the place of the parameter that most other methods accept.
        return propertyMapper.mapObject("textOff", 16843045);
    }

    public static int mapTextOn(final PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", 16843044);
    }

    public static int mapThumbTextPadding(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("thumbTextPadding", n);
    }

    public static int mapTitleMarginTop(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("titleMarginTop", n);
    }

    public static int mapTrack(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("track", n);
    }

    public static int mapTrackTint(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("trackTint", n);
    }

    public static int mapCollapseIcon(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("collapseIcon", n);
    }

    public static int mapContentInsetEnd(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("contentInsetEnd", n);
    }

    public static int mapContentInsetRight(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("contentInsetRight", n);
    }

    public static int mapLogo(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("logo", n);
    }

    public static int mapTitleMarginEnd(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("titleMarginEnd", n);
    }

    public static int mapShowText(final PropertyMapper propertyMapper, final int n) {
        // Mapped as a boolean property, so its value has to be reported as a boolean.
        return propertyMapper.mapBoolean("showText", n);
    }

    public static int mapSplitTrack(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapBoolean("splitTrack", n);
    }

    public static int mapSwitchMinWidth(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("switchMinWidth", n);
    }

    public static int mapSwitchPadding(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("switchPadding", n);
    }

    public static int mapThumbTint(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("thumbTint", n);
    }

    public static int mapThumbTintMode(final PropertyMapper propertyMapper, final int n) {
        // Tint modes go through mapObject rather than mapInt, like the tints themselves.
        return propertyMapper.mapObject("thumbTintMode", n);
    }

    public static int mapTrackTintMode(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("trackTintMode", n);
    }

    public static int mapThumb(final PropertyMapper propertyMapper) {
        // Uses the platform android.R.attr.thumb id instead of one supplied by the caller.
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapTitleMarginStart(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("titleMarginStart", n);
    }

    public static int mapContentInsetEndWithActions(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("contentInsetEndWithActions", n);
    }

    public static int mapContentInsetStartWithNavigation(final PropertyMapper propertyMapper, final int n) {
        // Registered as an int property, like the other content insets and title margins.
        return propertyMapper.mapInt("contentInsetStartWithNavigation", n);
    }
}
