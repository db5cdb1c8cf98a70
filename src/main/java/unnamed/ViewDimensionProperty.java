/*
 * Exposes one view dimension as an animatable float property, chosen by mode: 0 is layout width, 1
 * layout height, 2 start padding, and any other value end padding.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public final class ViewDimensionProperty extends Property {
   public final int mode;

   public ViewDimensionProperty(String name, int mode, Class type) {
      super(type, name);
      this.mode = mode;
   }

   @Override
   public Object get(Object object) {
      switch (mode) {
         case 0:
            // Special layout values read back as their negative constants, so MATCH_PARENT reads
            // as -1.0.
            return (float)((View)object).getLayoutParams().width;
         case 1:
            return (float)((View)object).getLayoutParams().height;
         case 2:
            return (float)((View)object).getPaddingStart();
         default:
            return (float)((View)object).getPaddingEnd();
      }
   }

   /**
    * Writes truncate toward zero, so 12.9 becomes 12. Width and height changes call requestLayout,
    * and padding writes keep the other three paddings as they are.
    */
   @Override
   public void set(Object object, Object value) {
      switch (mode) {
         case 0: {
            View view = (View)object;
            view.getLayoutParams().width = ((Float)value).intValue();
            view.requestLayout();
            return;
         }
         case 1: {
            View view = (View)object;
            view.getLayoutParams().height = ((Float)value).intValue();
            view.requestLayout();
            return;
         }
         case 2: {
            View view = (View)object;
            view.setPaddingRelative(((Float)value).intValue(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
            return;
         }
         default: {
            View view = (View)object;
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), ((Float)value).intValue(), view.getPaddingBottom());
            return;
         }
      }
   }
}
