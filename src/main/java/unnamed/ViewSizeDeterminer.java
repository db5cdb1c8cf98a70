/*
 * Works out one usable pixel dimension of an image view for loading. It prefers the layout-param
 * size less padding, then the view's current size less padding. Failing both, a laid-out view with
 * param -2 gets the longer screen side, and anything else gets 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ft.sdk.garble.utils.TrackLog;

import java.util.ArrayList;

public final class ViewSizeDeterminer {
    /**
     * Static, so the display query runs once and every instance reuses the value; taking the
     * longer side makes it the same in either orientation.
     */
    public static Integer maxDisplayLength;
    public PreDrawSizeListener layoutListener;
    public final ArrayList callbacks = new ArrayList();
    public final View view;

    public ViewSizeDeterminer(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * Example: paramSize 300 with padding 20 gives 280, and paramSize -1 with viewSize 500 and
     * padding 20 gives 480.
     */
    public final int resolveDimension(int viewSize, int paramSize, int paddingSize) {
        int size;
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.view;
        // WRAP_CONTENT after layout falls back to the longer screen side
        if (!view.isLayoutRequested() && paramSize == -2) {
            // The long message is sent only when the ViewTarget tag is loggable at level 4.
            if (Log.isLoggable("ViewTarget", 4)) {
                TrackLog.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }
            Context context = view.getContext();
            if (maxDisplayLength == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                LoginTokenMapper.checkNotNull(windowManager, "Argument must not be null");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // Example: a 1080 × 2340 display caches 2340.
                maxDisplayLength = Integer.valueOf(Math.max(point.x, point.y));
            }
            size = maxDisplayLength.intValue();
        } else {
            // 0 signals no usable size yet, such as a view still awaiting layout.
            size = 0;
        }
        return size;
    }
}
