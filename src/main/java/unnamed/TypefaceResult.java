package unnamed;

import android.graphics.Typeface;

/**
 * A typeface loaded from the assets.
 */
public final class TypefaceResult {
    public final Typeface typeface;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
    }
}
