/*
 * Moves a view so its top sits offsetTop pixels below layoutTop and its left edge back at
 * layoutLeft; setTopOffset reapplies only when the offset changes and returns whether it did.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;


public final class ViewOffsetHelper {

   public final boolean enabled;
   public int layoutLeft;
   public int layoutTop;
   public int offsetTop;
   public final View view;


   public ViewOffsetHelper(View view) {
      this.view = view;
      this.enabled = true;
   }

   public final void applyOffsets() {
      // The delta subtracts the view's current shift: layoutTop 100, current top 110 and offsetTop
      // 30 give 20, moving the top to 130.
      ViewCompat.offsetTopAndBottom(this.view, this.offsetTop - (this.view.getTop() - this.layoutTop));
      ViewCompat.offsetLeftAndRight(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
   }

   public final boolean setTopOffset(int offset) {
      if(this.enabled && this.offsetTop != offset) {
         this.offsetTop = offset;
         this.applyOffsets();
         return true;
      } else {
         return false;
      }
   }
}
