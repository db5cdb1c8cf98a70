package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The text sizes the user can pick on the font page. The choice is kept by constant name under
 * "font_scale" in the "common_font_scale" preferences, and every screen that wraps its base context
 * with {@link #wrapContext} draws its text at that scale. The order is part of the meaning: the
 * mine tab picks each label by ordinal.
 */
public enum FontScale {
    SMALL(0.75f),
    NORMAL(1.0f),
    LARGE(1.25f),
    EXTRA_LARGE(1.5f);

    public static final List<FontScale> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final float scale;

    FontScale(float scale) {
        this.scale = scale;
    }

    /** The kept choice, or NORMAL when nothing is kept or the kept name matches no constant. */
    public static FontScale saved(Context context) {
        String name = context.getSharedPreferences("common_font_scale", Context.MODE_PRIVATE).getString("font_scale", null);
        for (FontScale fontScale : ENTRIES) {
            if (fontScale.name().equals(name)) {
                return fontScale;
            }
        }
        return NORMAL;
    }

    /** A context whose configuration carries the kept font scale. */
    public static Context wrapContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.fontScale = saved(base).scale;
        return base.createConfigurationContext(configuration);
    }
}
