/*
 * Insets items of a staggered grid so that columns are separated by a gap whose size comes lazily
 * from a provider built on the activity, resolved on first use.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
   public final LazyValue2 spacing;

   public ColumnSpacingDecoration(LifeSearchActivity activity) {
      LifeSearchProvider value = new LifeSearchProvider(activity, 1);
      this.spacing = new LazyValue2(value);
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // -1 is RecyclerView.NO_POSITION; such views get zero offsets.
      if (parent.getChildAdapterPosition(view) == -1) {
         outRect.setEmpty();
      } else {
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         StaggeredGridLayoutManager.LayoutParams params = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams)layoutParams : null;
         int spanIndex;
         if (params != null) {
            spanIndex = params.getSpanIndex();
         } else {
            // Views without staggered-grid params are treated as the first span.
            spanIndex = 0;
         }

         int total = ((Number)this.spacing.getValue()).intValue();
         // Example with a total of 15: leftHalf is 7 and rightHalf 8, so span 0 gets 8 on its
         // right and every other span gets 7 on its left, putting the first two columns 15 apart.
         int leftHalf = total / 2;
         int rightHalf = ((Number)this.spacing.getValue()).intValue() - leftHalf;
         if (spanIndex == 0) {
            outRect.set(0, 0, rightHalf, 0);
         } else {
            outRect.set(leftHalf, 0, 0, 0);
         }
      }
   }
}
