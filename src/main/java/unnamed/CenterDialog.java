/*
 * Shows a caller-built FrameLayout in a centered dialog with a fixed style. In full-screen mode
 * nothing is dimmed behind the dialog and the window is stretched once it starts; otherwise the
 * backdrop is dimmed at 0.6. Back always cancels, while cancelling on an outside touch follows the
 * constructor flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.wh.yuyabo.R;

public final class CenterDialog extends FixedWidthDialog {
   public static final EarnRefDialogHelper FACTORY = new EarnRefDialogHelper(16);
   public final FrameLayout contentView;
   public final boolean cancelOnTouchOutside;
   public final boolean fullScreen;

   public CenterDialog(Context context, FrameLayout contentView, boolean fullScreen, boolean cancelOnTouchOutside, int flags) {
      super(context, R.style.CommonWidget_Dialog_Center);
      // Bit 16 of flags overrides the argument and forces outside-touch cancelling off; no other
      // bit is looked at here.
      if ((flags & 16) != 0) {
         cancelOnTouchOutside = false;
      }
      this.contentView = contentView;
      this.fullScreen = fullScreen;
      this.cancelOnTouchOutside = cancelOnTouchOutside;
   }

   @Override
   public float getDimAmount() {
      float dimAmount;
      if (fullScreen) {
         dimAmount = 0.0F;
      } else {
         dimAmount = 0.6F;
      }

      return dimAmount;
   }

   @Override
   public int scaleWidth(int width) {
      return width;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.contentView);
      Window window = this.getWindow();
      if (window != null) {
         // Color 0 is fully transparent, so only the content view's own background is drawn.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      this.setCancelable(true);
      this.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
   }

   @Override
   public void onStart() {
      super.onStart();
      if (fullScreen) {
         Window window = this.getWindow();
         if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills its area;
            // getDimAmount returns 0 in this same mode.
            window.setLayout(-1, -1);
         }
      }
   }
}
