/*
 * Static helpers that set a window's display-cutout layout mode on its LayoutParams, or make an
 * animated image play only once.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;
import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
   /**
    * Mode 3 is the platform's ALWAYS cutout mode; applyAlwaysCutoutMode writes the same value.
    */
   public static void enableAlwaysCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = 3;
   }

   public static void applyAlwaysCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = 3;
   }

   /**
    * A repeat count of 0 plays the animation once with no repeats.
    */
   public static void playOnce(AnimatedImageDrawable drawable) {
      drawable.setRepeatCount(0);
   }

   public static void enableShortEdgesCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = 1;
   }
}
