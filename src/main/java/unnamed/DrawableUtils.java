/*
 * Static helpers for Android drawables: stacking an overlay centred on a base drawable, wrapping a
 * drawable for tinting, adding a fixed value to a state array, and reading a ColorStateList from
 * color drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public abstract class DrawableUtils {
    /**
     * A null base returns the overlay, and a null overlay returns the base; a size of -1 comes
     * from the overlay's intrinsic size, then from the base's.
     */
    public static Drawable layerDrawables(Drawable drawable, Drawable drawable2, int i, int i2) {
        if (drawable == null) {
            return drawable2;
        }
        if (drawable2 == null) {
            return drawable;
        }
        if (i == -1) {
            i = drawable2.getIntrinsicWidth();
            if (i == -1) {
                i = drawable.getIntrinsicWidth();
            }
        }
        if (i2 == -1) {
            i2 = drawable2.getIntrinsicHeight();
            if (i2 == -1) {
                i2 = drawable.getIntrinsicHeight();
            }
        }
        // An overlay bigger than the base shrinks to fit and keeps its aspect ratio; for example,
        // base 100x100 and overlay 200x100 give f=2.0 (at least 1.0), so the result is 100x50.
        if (i > drawable.getIntrinsicWidth() || i2 > drawable.getIntrinsicHeight()) {
            float f = (float) i / i2;
            if (f >= (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) {
                i = drawable.getIntrinsicWidth();
                i2 = (int) (i / f);
            } else {
                i2 = drawable.getIntrinsicHeight();
                i = (int) (i2 * f);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable2});
        layerDrawable.setLayerSize(1, i, i2);
        layerDrawable.setLayerGravity(1, 17);
        return layerDrawable;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        // Without a color list the drawable comes back as given; with one, a wrapped, mutated
        // drawable is returned and the mode is set only when it is non-null.
        if (colorStateList != null) {
            Drawable mutate = DrawableCompat.wrap(drawable).mutate();
            drawable = mutate;
            if (mode != null) {
                mutate.setTintMode(mode);
                drawable = mutate;
            }
        }
        return drawable;
    }

    /**
     * Returns the input itself if it already holds 16842912, and otherwise a new array. The first
     * 0 slot is replaced, e.g. {5, 0} gives {5, 16842912}; if there is no 0, the value is
     * appended.
     */
    public static int[] addCheckedState(int[] iArr) {
        for (int i = 0; i < iArr.length; i++) {
            int i2 = iArr[i];
            if (i2 == 16842912) {
                return iArr;
            }
            if (i2 == 0) {
                int[] clone = iArr.clone();
                clone[i] = 16842912;
                return clone;
            }
        }
        int[] copyOf = Arrays.copyOf(iArr, iArr.length + 1);
        copyOf[iArr.length] = 16842912;
        return copyOf;
    }

    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        // ColorStateListDrawable exists only from API 29, hence the version check; any other
        // drawable yields null.
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }
}
