/*
 * Serves Android resource lookups from its own AssetManager and, when a lookup there fails,
 * repeats the same call on a second Resources instance held in base. Each overridden getter first
 * calls the superclass. On NotFoundException it passes a message object tagged "Athena" to the
 * shared logger and returns whatever base yields, so an exception thrown by base still reaches the
 * caller. getConfiguration and getDisplayMetrics use a null check instead of a catch, and
 * getIdentifier treats both a thrown Throwable and a zero result as a miss. The String builders at
 * the end format "not found" descriptions naming a getter, its arguments and this instance.
 */
package com.velrilio.sdk.release;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.velrilio.sdk.common.logger.LogFactory;

import unnamed.ActionDispatcher;
import unnamed.ConfigurationMessage;
import unnamed.LazyScaleValue;
import unnamed.PermissionRequestHandler;
import unnamed.ResourceNotFoundMessage;
import unnamed.TextMessage;
import unnamed.ThemedDensityResourceMessage;
import unnamed.ThemedResourceLazy;

/**
 * Plugin resources that fall back to the host resources whenever a lookup fails.
 */
public final class PluginResources extends Resources {

    /**
     * The fallback Resources. It is consulted only after this instance's own lookup fails, and the
     * constructor also takes its display metrics and configuration.
     */
    public final Resources base;
    public static final int FALLBACK_ID = 127;

    /**
     * Builds on the given assets but with base's current display metrics and configuration, so
     * both lookups resolve qualifiers such as density and locale the same way at construction.
     * base must be non-null, because getDisplayMetrics is called on it before the field is
     * assigned.
     */
    public PluginResources(AssetManager assets, Resources base) {
        super(assets, base.getDisplayMetrics(), base.getConfiguration());
        this.base = base;
    }

    /**
     * The caller's default def is forwarded unchanged to base, so it still governs the fallback
     * lookup.
     */
    @Override
    public CharSequence getText(int id, CharSequence def) {
        try {
            return super.getText(id, def);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new TextMessage(this, id, def, 1));
            return base.getText(id, def);
        }
    }

    /**
     * For example, an id absent from the plugin assets makes super throw. One
     * ResourceNotFoundMessage is logged and the Drawable comes from base. If base also lacks the
     * id, base's NotFoundException propagates to the caller uncaught.
     */
    @Override
    public Drawable getDrawable(int id) {
        try {
            return super.getDrawable(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 18));
            return base.getDrawable(id);
        }
    }

    /**
     * The Theme is passed unchanged to both attempts, so attribute references in the drawable
     * resolve against the same theme whichever Resources answers.
     */
    @Override
    public Drawable getDrawable(int id, Theme theme) {
        try {
            return super.getDrawable(id, theme);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ThemedResourceLazy(id, 2, theme, this));
            return base.getDrawable(id, theme);
        }
    }

    /**
     * The returned XmlResourceParser belongs to the caller in both branches and should be closed
     * after use, as with any Resources parser.
     */
    @Override
    public XmlResourceParser getAnimation(int id) {
        try {
            return super.getAnimation(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 1));
            return base.getAnimation(id);
        }
    }

    /**
     * Unthemed lookup. The themed overload below follows the same pattern but logs a
     * ThemedResourceLazy and forwards the theme.
     */
    @Override
    public ColorStateList getColorStateList(int id) {
        try {
            return super.getColorStateList(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 21));
            return base.getColorStateList(id);
        }
    }

    @Override
    public ColorStateList getColorStateList(int id, Theme theme) {
        try {
            return super.getColorStateList(id, theme);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ThemedResourceLazy(id, 0, theme, this));
            return base.getColorStateList(id, theme);
        }
    }

    /**
     * The result is a primitive with no sentinel value, so a miss can only show up as an
     * exception. That is why the fallback depends entirely on catching NotFoundException.
     */
    @Override
    public boolean getBoolean(int id) {
        try {
            return super.getBoolean(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 13));
            return base.getBoolean(id);
        }
    }

    /**
     * Returns a packed ARGB int from whichever Resources holds the id. A missing id in both tables
     * surfaces as base's exception, not as a default colour.
     */
    @Override
    public int getColor(int id) {
        try {
            return super.getColor(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 0));
            return base.getColor(id);
        }
    }

    /**
     * Same fallback as getColor(int), but the theme is forwarded so themed colour attributes
     * resolve identically in both attempts.
     */
    @Override
    public int getColor(int id, Theme theme) {
        try {
            return super.getColor(id, theme);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ThemedResourceLazy(id, 1, theme, this));
            return base.getColor(id, theme);
        }
    }

    /**
     * No id is involved here, so a null result is the miss case instead of an exception. Only then
     * is a ConfigurationMessage logged and base's configuration returned.
     */
    @Override
    public Configuration getConfiguration() {
        Configuration config = super.getConfiguration();
        if (config == null) {
            LogFactory.getLogger().w("Athena", new ConfigurationMessage(this, 0));
            return base.getConfiguration();
        } else {
            return config;
        }
    }

    /**
     * Returns the unrounded float in pixels. The two integer variants below differ only in
     * rounding: for a value of 10.6px, getDimensionPixelOffset yields 10 by truncation, while
     * getDimensionPixelSize yields 11 by rounding.
     */
    @Override
    public float getDimension(int id) {
        try {
            return super.getDimension(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 16));
            return base.getDimension(id);
        }
    }

    /**
     * Truncating variant. The conversion is done by whichever Resources resolves the id, using its
     * own display metrics.
     */
    @Override
    public int getDimensionPixelOffset(int id) {
        try {
            return super.getDimensionPixelOffset(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 23));
            return base.getDimensionPixelOffset(id);
        }
    }

    /**
     * Rounding variant. By the platform contract a non-zero dimension never rounds to 0 here, e.g.
     * 0.3px still gives 1.
     */
    @Override
    public int getDimensionPixelSize(int id) {
        try {
            return super.getDimensionPixelSize(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 7));
            return base.getDimensionPixelSize(id);
        }
    }

    /**
     * Mirrors getConfiguration. A null result is replaced by base's metrics after logging a
     * ConfigurationMessage built with a different second argument.
     */
    @Override
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = super.getDisplayMetrics();
        if (dm == null) {
            LogFactory.getLogger().w("Athena", new ConfigurationMessage(this, 1));
            return base.getDisplayMetrics();
        } else {
            return dm;
        }
    }

    /**
     * density is forwarded unchanged. By the platform contract a density of 0 means the density
     * from the current configuration.
     */
    @Override
    public Drawable getDrawableForDensity(int id, int density) {
        try {
            return super.getDrawableForDensity(id, density);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new LazyScaleValue(this, id, density, 2));
            return base.getDrawableForDensity(id, density);
        }
    }

    /**
     * Combines the density and theme forwarding of the two overloads above. The miss is logged as
     * a ThemedDensityResourceMessage carrying id, density, theme and this.
     */
    @Override
    public Drawable getDrawableForDensity(int id, int density, Theme theme) {
        try {
            return super.getDrawableForDensity(id, density, theme);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ThemedDensityResourceMessage(id, density, theme, this));
            return base.getDrawableForDensity(id, density, theme);
        }
    }

    /**
     * Resources.getFloat exists only from API level 29, so on older platforms the fallback returns
     * 0f instead of calling base. A caller there cannot tell a missing float from a stored 0f.
     */
    @Override
    public float getFloat(int id) {
        try {
            return super.getFloat(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 5));
            return (Build.VERSION.SDK_INT >= 29) ? base.getFloat(id) : 0f;
        }
    }

    /**
     * Resources.getFont exists from API level 26. Below that the fallback returns null, so callers
     * must handle a null Typeface on older platforms.
     */
    @Override
    public Typeface getFont(int id) {
        try {
            return super.getFont(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 3));
            return (Build.VERSION.SDK_INT >= 26) ? base.getFont(id) : null;
        }
    }

    /**
     * The parameter named base shadows the field, which is why the fallback uses this.base. For
     * example, a fraction of 50% with base 200 gives 100, and 50%p with pbase 80 gives 40.
     */
    @Override
    public float getFraction(int id, int base, int pbase) {
        try {
            return super.getFraction(id, base, pbase);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 8));
            return this.base.getFraction(id, base, pbase);
        }
    }

    /**
     * Resources.getIdentifier returns 0 when nothing matches, so t starts at 0 and stays 0 if
     * super throws. Both an exception and a genuine miss therefore fall through to base. Only the
     * exception path logs. For example, a name missing from the plugin gives 0 silently and base's
     * answer is returned, which may itself be 0.
     */
    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int t = 0;
        try {
            t = super.getIdentifier(name, defType, defPackage);
        } catch (Throwable t2) {
            LogFactory.getLogger().w("Athena", new PermissionRequestHandler(10, this, name, defPackage));
        }
        return t == 0 ? base.getIdentifier(name, defType, defPackage) : t;
    }

    /**
     * The returned array comes straight from whichever Resources resolved the id. No merging of
     * plugin and host entries takes place.
     */
    @Override
    public int[] getIntArray(int id) {
        try {
            return super.getIntArray(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 25));
            return base.getIntArray(id);
        }
    }

    @Override
    public int getInteger(int id) {
        try {
            return super.getInteger(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 24));
            return base.getInteger(id);
        }
    }

    /**
     * The fully qualified catch type is the same NotFoundException that the other getters catch.
     */
    @Override
    public XmlResourceParser getLayout(int id) {
        try {
            return super.getLayout(id);
        } catch (android.content.res.Resources.NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 27));
            return base.getLayout(id);
        }
    }

    @Override
    public Movie getMovie(int id) {
        try {
            return super.getMovie(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 19));
            return base.getMovie(id);
        }
    }

    /**
     * quantity picks the plural form by the locale's rules, e.g. in English 1 selects "one" and 5
     * selects "other". It is forwarded unchanged, so the fallback picks the form the same way.
     */
    @Override
    public String getQuantityString(int id, int quantity) {
        try {
            return super.getQuantityString(id, quantity);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new LazyScaleValue(this, id, quantity, 3));
            return base.getQuantityString(id, quantity);
        }
    }

    /**
     * args are formatted into the plural string by whichever Resources finds it. The logged
     * LazyScaleValue records id and quantity but not args.
     */
    @Override
    public String getQuantityString(int id, int quantity, Object... args) {
        try {
            return super.getQuantityString(id, quantity, args);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new LazyScaleValue(this, id, quantity, 4));
            return base.getQuantityString(id, quantity, args);
        }
    }

    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        try {
            return super.getQuantityText(id, quantity);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new LazyScaleValue(this, id, quantity, 1));
            return base.getQuantityText(id, quantity);
        }
    }

    /**
     * Example of the name getters for a resource named pkg:drawable/icon: getResourceName gives
     * "pkg:drawable/icon", this method gives "icon", getResourceTypeName gives "drawable" and
     * getResourcePackageName gives "pkg".
     */
    @Override
    public String getResourceEntryName(int id) {
        try {
            return super.getResourceEntryName(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 4));
            return base.getResourceEntryName(id);
        }
    }

    @Override
    public String getResourceName(int id) {
        try {
            return super.getResourceName(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 9));
            return base.getResourceName(id);
        }
    }

    @Override
    public String getResourcePackageName(int id) {
        try {
            return super.getResourcePackageName(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 17));
            return base.getResourcePackageName(id);
        }
    }

    @Override
    public String getResourceTypeName(int id) {
        try {
            return super.getResourceTypeName(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 15));
            return base.getResourceTypeName(id);
        }
    }

    /**
     * Plain string lookup. Styling spans are dropped, unlike getText below.
     */
    @Override
    public String getString(int id) {
        try {
            return super.getString(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 2));
            return base.getString(id);
        }
    }

    /**
     * Format arguments are applied by whichever Resources resolves the id. The logged message is
     * built from the id alone.
     */
    @Override
    public String getString(int id, Object... args) {
        try {
            return super.getString(id, args);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 12));
            return base.getString(id, args);
        }
    }

    @Override
    public String[] getStringArray(int id) {
        try {
            return super.getStringArray(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 26));
            return base.getStringArray(id);
        }
    }

    @Override
    public CharSequence getText(int id) {
        try {
            return super.getText(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 22));
            return base.getText(id);
        }
    }

    @Override
    public CharSequence[] getTextArray(int id) {
        try {
            return super.getTextArray(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 20));
            return base.getTextArray(id);
        }
    }

    /**
     * The result arrives through outValue rather than a return value. On fallback the same
     * outValue is handed to base, so callers read it the same way whichever path ran.
     */
    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        try {
            super.getValue(id, outValue, resolveRefs);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 11));
            base.getValue(id, outValue, resolveRefs);
        }
    }

    /**
     * The name-based overload has no id to log, so it builds an ActionDispatcher from the name
     * instead of a ResourceNotFoundMessage.
     */
    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        try {
            super.getValue(name, outValue, resolveRefs);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ActionDispatcher(20, this, name));
            base.getValue(name, outValue, resolveRefs);
        }
    }

    /**
     * Combines the outValue contract of getValue with density forwarding. The miss is logged as a
     * LazyScaleValue carrying id and density.
     */
    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        try {
            super.getValueForDensity(id, density, outValue, resolveRefs);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new LazyScaleValue(this, id, density, 0));
            base.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @Override
    public XmlResourceParser getXml(int id) {
        try {
            return super.getXml(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 6));
            return base.getXml(id);
        }
    }

    /**
     * A null or empty attrs array skips the try entirely, so super's result or exception reaches
     * the caller with no fallback. attrs[0] is read first only to label the log entry: for attrs
     * {A, B} a failure logs A, and base then receives the full array and the same set.
     */
    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        if (attrs != null && attrs.length != 0) {
            int firstResId = attrs[0];
            try {
                return super.obtainAttributes(set, attrs);
            } catch (NotFoundException e) {
                LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, firstResId, 10));
                return base.obtainAttributes(set, attrs);
            }
        } else {
            return super.obtainAttributes(set, attrs);
        }
    }

    /**
     * The TypedArray belongs to the caller and should be recycled after use, whichever Resources
     * produced it.
     */
    @Override
    public TypedArray obtainTypedArray(int id) {
        try {
            return super.obtainTypedArray(id);
        } catch (NotFoundException e) {
            LogFactory.getLogger().w("Athena", new ResourceNotFoundMessage(this, id, 14));
            return base.obtainTypedArray(id);
        }
    }

    // Always reports the resource as present.
    public final boolean isFound(int id) {
        return true;
    }

    /**
     * The id is rendered in decimal by %d, and this by its toString. For example, id 42 gives
     * "PluginResources:getDimension; not found {42} in PluginResources {…}". The single-id helpers
     * below share this layout and differ only in the getter name.
     */
    public final String dimensionErrorMessage(int id) {
        return String.format("PluginResources:getDimension; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String dimensionPixelOffsetErrorMessage(int id) {
        return String.format("PluginResources:getDimensionPixelOffset; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String dimensionPixelSizeErrorMessage(int id) {
        return String.format("PluginResources:getDimensionPixelSize; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * Built by concatenation instead of String.format because there is no id. This is rendered
     * through its toString.
     */
    public final String displayMetricsErrorMessage() {
        return "PluginResources:getDisplayMetrics; not found in PluginResources {" + this + "}";
    }

    public final String drawableErrorMessage(int id) {
        return String.format("PluginResources:getDrawable; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * The theme is rendered through %s, so a null theme appears as "null" rather than failing.
     */
    public final String drawableErrorMessage(int id, Theme theme) {
        return String.format("PluginResources:getDrawable; not found {%d, %s} in PluginResources {%s}", id, theme, this);
    }

    /**
     * Both integers are decimal, e.g. id 42 and density 480 give "{42, 480}".
     */
    public final String drawableErrorMessage(int id, int density) {
        return String.format("PluginResources:getDrawable; not found {%d, %d} in PluginResources {%s}", id, density, this);
    }

    public final String drawableErrorMessage(int id, int density, Theme theme) {
        return String.format("PluginResources:getDrawable; not found {%d, %d, %s} in PluginResources {%s}", id, density, theme, this);
    }

    public final String floatErrorMessage(int id) {
        return String.format("PluginResources:getFloat; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String fontErrorMessage(int id) {
        return String.format("PluginResources:getFont; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String fractionErrorMessage(int id) {
        return String.format("PluginResources:getFraction; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String intArrayErrorMessage(int id) {
        return String.format("PluginResources:getIntArray; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String integerErrorMessage(int id) {
        return String.format("PluginResources:getInteger; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String layoutErrorMessage(int id) {
        return String.format("PluginResources:getLayout; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String movieErrorMessage(int id) {
        return String.format("PluginResources:getMovie; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * Records the quantity alongside the id, e.g. "{42, 5}" for id 42 with quantity 5.
     */
    public final String quantityStringErrorMessage(int id, int quantity) {
        return String.format("PluginResources:getQuantityString; not found {%d, %d} in PluginResources {%s}", id, quantity, this);
    }

    /**
     * The trailing "..." marks the varargs overload. The format arguments themselves are not
     * included in the text.
     */
    public final String quantityStringErrorMessage2(int id, int quantity) {
        return String.format("PluginResources:getQuantityString; not found {%d, %d, ...} in PluginResources {%s}", id, quantity, this);
    }

    public final String quantityTextErrorMessage(int id, int quantity) {
        return String.format("PluginResources:getQuantityText; not found {%d, %d} in PluginResources {%s}", id, quantity, this);
    }

    public final String valueForDensityErrorMessage(int id, int density) {
        return String.format("PluginResources:getValueForDensity; not found {%d, %d} in PluginResources {%s}", id, density, this);
    }

    public final String resourceEntryNameErrorMessage(int id) {
        return String.format("PluginResources:getResourceEntryName; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String resourceNameErrorMessage(int id) {
        return String.format("PluginResources:getResourceName; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String resourcePackageNameErrorMessage(int id) {
        return String.format("PluginResources:getResourcePackageName; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String resourceTypeNameErrorMessage(int id) {
        return String.format("PluginResources:getResourceTypeName; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String stringErrorMessage(int id) {
        return String.format("PluginResources:getString; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * Describes the varargs getString. As with the quantity variant, the args are not rendered,
     * only the id.
     */
    public final String formattedStringErrorMessage(int id) {
        return String.format("PluginResources:getString; not found {%d ...args} in PluginResources {%s}", id, this);
    }

    public final String stringArrayErrorMessage(int id) {
        return String.format("PluginResources:getStringArray; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String textErrorMessage(int id) {
        return String.format("PluginResources:getText; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * def is rendered through %s, so a null default appears as "null" and a styled CharSequence
     * contributes only its toString text.
     */
    public final String textErrorMessage(int id, CharSequence def) {
        return String.format("PluginResources:getText; not found {%d, %s} in PluginResources {%s}", id, def, this);
    }

    public final String textArrayErrorMessage(int id) {
        return String.format("PluginResources:getTextArray; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String valueErrorMessage(int id) {
        return String.format("PluginResources:getValue; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * Concatenation handles a null name by printing "null". No formatting of the name takes place.
     */
    public final String valueErrorMessage(String name) {
        return "PluginResources:getValue; not found {" + name + "} in PluginResources {" + this + "}";
    }

    public final String animationErrorMessage(int id) {
        return String.format("PluginResources:getAnimation; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * Themed colour variant. Both id and theme appear inside the braces.
     */
    public final String colorErrorMessage(int id, Theme theme) {
        return String.format("PluginResources:getColor; not found {%d, %s} in PluginResources {%s}", id, theme, this);
    }

    public final String booleanErrorMessage(int id) {
        return String.format("PluginResources:getBoolean; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String colorStateListErrorMessage(int id, Theme theme) {
        return String.format("PluginResources:getColorStateList; not found {%d, %s} in PluginResources {%s}", id, theme, this);
    }

    public final String colorStateListErrorMessage(int id) {
        return String.format("PluginResources:getColorStateList; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String colorErrorMessage(int id) {
        return String.format("PluginResources:getColor; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * Like displayMetricsErrorMessage, it carries no id and is built by concatenation.
     */
    public final String configurationErrorMessage() {
        return "PluginResources:getConfiguration; not found in PluginResources {" + this + "}";
    }

    public final String xmlErrorMessage(int id) {
        return String.format("PluginResources:getXml; not found {%d} in PluginResources {%s}", id, this);
    }

    public final String obtainTypedArrayErrorMessage(int id) {
        return String.format("PluginResources:obtainTypedArray; not found {%d} in PluginResources {%s}", id, this);
    }

    /**
     * Built by concatenation from name and defType only. No package argument is accepted, and null
     * values print as "null".
     */
    public final String identifierErrorMessage(String name, String defType) {
        return "PluginResources:getIdentifier; not found {"
                + name
                + "; "
                + defType
                + "; "
                + defType
                + "} in PluginResources {"
                + this
                + "}";
    }

    /**
     * Takes a single int id, formatted in decimal like the other single-id helpers.
     */
    public final String obtainAttributesErrorMessage(int id) {
        return String.format("PluginResources:obtainAttributes; not found {%d} in PluginResources {%s}", id, this);
    }
}
