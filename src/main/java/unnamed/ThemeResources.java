/*
 * Reads themed values for Android views: whether the font scale is large, color state lists and
 * drawables, and a pixel size taken from a styled attribute set. Colors and drawables prefer an
 * AppCompatResources load of a referenced resource id before falling back to the array's own
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public abstract class ThemeResources {
  public static boolean isLargeFontScale(Context context) {
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();

    float fontScale = configuration.fontScale;

    // Inclusive threshold: a scale of exactly 1.3 counts as large, and 1.15 does not.
    return fontScale >= 1.3f;
  }

  public static ColorStateList getTintColorStateList(
          Context context, TintTypedArray tintTypedArray, int index) {
    if (tintTypedArray.hasValue(index)) {
      int resourceId = tintTypedArray.getResourceId(index, 0);
      // A resource id of 0 means the attribute holds no reference, such as an inline color, so the
      // array's own value is used; a null AppCompatResources result falls back the same way.
      if (resourceId != 0) {
        ColorStateList tintList = AppCompatResources.getColorStateList(context, resourceId);
        if (tintList != null) {
          return tintList;
        }
      }
    }
    return tintTypedArray.getColorStateList(index);
  }

  public static ColorStateList getColorStateList(
          Context context, TypedArray typedArray, int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList tintList = AppCompatResources.getColorStateList(context, resourceId);
        if (tintList != null) {
          return tintList;
        }
      }
    }
    return typedArray.getColorStateList(index);
  }

  public static Drawable getDrawable(
          Context context, TypedArray typedArray, int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        if (drawable != null) {
          return drawable;
        }
      }
    }
    return typedArray.getDrawable(index);
  }

  public static int getThemeDimensionPixels(int themeAttr, Context context) {
    int dimension = 0;

    // A themeAttr of 0 skips the lookup and returns 0, as does a style with no value at index 4 or
    // 2.
    if (themeAttr != 0) {
      TypedArray a = context.obtainStyledAttributes(themeAttr, ResourceIds2.attrSet26);
      TypedValue tv = new TypedValue();

      boolean hasValue = a.getValue(4, tv);

      if (!hasValue) {
        hasValue = a.getValue(2, tv);
      }

      // Recycled as soon as both reads are finished, before tv is converted.
      a.recycle();

      if (hasValue) {
        // Unit 2 is COMPLEX_UNIT_SP: scale by density only, ignoring the font scale.
        if (tv.getComplexUnit() == 2) {
          float size = TypedValue.complexToFloat(tv.data);
          DisplayMetrics metrics = context.getResources().getDisplayMetrics();

          // For example, 14sp at density 2.0 gives 28 px whatever the user's font scale.
          dimension = Math.round(size * metrics.density);
        } else {
          dimension = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
      }
    }
    return dimension;
  }
}
