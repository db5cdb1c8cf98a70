package com.velrilio.sdk.common.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes for the ad adapters: in pixels, and pixels to density-independent pixels.
 */
public final class UIUtils {

    /** The screen's width and height in pixels, e.g. {1080, 2340}. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** Pixels to dp at the screen's density, e.g. 1080 px at density 3.0 gives 360. */
    public static float px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return px / density;
    }

    /** The full display width in pixels, system bars included. */
    public static int getRealWidth(Context context) {
        return realSize(context).x;
    }

    /** The full display height in pixels, system bars included. */
    public static int getRealHeight(Context context) {
        return realSize(context).y;
    }

    private static Point realSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            int[] screen = getScreenSize(context);
            size.set(screen[0], screen[1]);
        }
        return size;
    }
}
