/*
 * Item decoration that sets the gaps around each child of a RecyclerView using a GridLayoutManager
 * or a LinearLayoutManager. horizontalSpacing is split between neighbours along the scroll
 * direction, with none before the first row or item and none after the last. In grids,
 * verticalSpacing is spread across spans so every gap between columns equals it. Reverse layout
 * and right-to-left direction swap which side gets which share. Without a layout manager or
 * adapter, with another layout manager, with an unbound view or with an empty adapter, outRect is
 * left unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   /**
    * Despite its name, this is the gap along the scroll axis: applied left and right in horizontal
    * layouts, and top and bottom in vertical ones.
    */
   public final int horizontalSpacing;
   /**
    * Gap between spans in grids, on the cross axis; linear layouts ignore it.
    */
   public final int verticalSpacing;

   public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
      this.horizontalSpacing = horizontalSpacing;
      this.verticalSpacing = verticalSpacing;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Fails fast with a NullPointerException on any null argument.
      outRect.getClass();
      view.getClass();
      parent.getClass();
      state.getClass();
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      if(layoutManager != null) {
         RecyclerView.Adapter adapter = parent.getAdapter();
         if(adapter != null) {
            int spacing = this.horizontalSpacing;
            // Checked before LinearLayoutManager because GridLayoutManager is a subclass of it.
            if(layoutManager instanceof GridLayoutManager) {
               GridLayoutManager manager = (GridLayoutManager)layoutManager;
               int position = parent.getChildAdapterPosition(view);
               if(position != -1 && adapter.getItemCount() > 0) {
                  int spanCount = manager.getSpanCount();
                  GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                  lookup.getClass();
                  // Rows are compared by span group, so every cell in the first or last group gets
                  // no outer gap.
                  int groupIndex = lookup.getSpanGroupIndex(position, spanCount);
                  int lastGroupIndex = lookup.getSpanGroupIndex(adapter.getItemCount() - 1, spanCount);
                  int before;
                  if(groupIndex == 0) {
                     before = 0;
                  } else {
                     // Splits the gap so that neighbours add up to the full spacing: with 11, the
                     // earlier item gets 11 - 11/2 = 6 after it and the later item 5 before it.
                     before = spacing / 2;
                  }

                  int after;
                  if(groupIndex == lastGroupIndex) {
                     after = 0;
                  } else {
                     after = spacing - spacing / 2;
                  }

                  int spanIndex = lookup.getSpanIndex(position, spanCount);
                  // Last span the item covers, so a wide item takes its end inset from its
                  // right-most span.
                  int lastSpanIndex = lookup.getSpanSize(position) + spanIndex - 1;
                  int spanSpacing = this.verticalSpacing;
                  int spanStart;
                  if(spanIndex == 0) {
                     spanStart = 0;
                  } else {
                     // The start inset grows with span index while the end inset shrinks, keeping
                     // each gap between spans at spanSpacing. With 3 spans and 12, span 0 gets 0
                     // and 8, span 1 gets 12 - 8 = 4 and 4, and span 2 gets 12 - 4 = 8 and 0, so
                     // each inner gap is 8 + 4 = 12.
                     spanStart = spanSpacing - (spanCount <= 1 ? 0 : (spanCount - 1 - (spanIndex - 1)) * spanSpacing / spanCount);
                  }

                  int spanEnd;
                  if(spanCount <= 1) {
                     spanEnd = 0;
                  } else {
                     spanEnd = (spanCount - 1 - lastSpanIndex) * spanSpacing / spanCount;
                  }

                  // A horizontal layout running right to left is reversed on screen, which flips
                  // it just as reverse layout does; with both set, the two cancel out.
                  boolean reversed = manager.getReverseLayout() ^ (manager.getOrientation() == 0 && parent.getLayoutDirection() == 1);
                  if(manager.getOrientation() == 0) {
                     outRect.left = reversed ? after : before;
                     outRect.top = spanStart;
                     outRect.right = !reversed ? after : before;
                     outRect.bottom = spanEnd;
                     return;
                  }

                  // Vertical right-to-left grids mirror the span axis, so the span start inset
                  // goes on the right.
                  if(parent.getLayoutDirection() == 1) {
                     outRect.left = spanEnd;
                     outRect.top = reversed ? after : before;
                     outRect.right = spanStart;
                     outRect.bottom = !reversed ? after : before;
                     return;
                  }

                  outRect.left = spanStart;
                  outRect.top = reversed ? after : before;
                  outRect.right = spanEnd;
                  outRect.bottom = !reversed ? after : before;
               }
            } else if(layoutManager instanceof LinearLayoutManager) {
               LinearLayoutManager manager = (LinearLayoutManager)layoutManager;
               int position = parent.getChildAdapterPosition(view);
               // Same split as in the grid but keyed on adapter position, so the first and last
               // items get no outer gap.
               if(position != -1 && adapter.getItemCount() > 0) {
                  int before;
                  if(position == 0) {
                     before = 0;
                  } else {
                     before = spacing / 2;
                  }

                  int after;
                  if(position == adapter.getItemCount() - 1) {
                     after = 0;
                  } else {
                     after = spacing - spacing / 2;
                  }

                  boolean reversed = manager.getReverseLayout() ^ (manager.getOrientation() == 0 && parent.getLayoutDirection() == 1);
                  if(manager.getOrientation() == 0) {
                     outRect.left = reversed ? after : before;
                     outRect.top = 0;
                     outRect.right = !reversed ? after : before;
                     outRect.bottom = 0;
                     return;
                  }

                  outRect.left = 0;
                  outRect.top = reversed ? after : before;
                  outRect.right = 0;
                  outRect.bottom = !reversed ? after : before;
               }
            }
         }
      }

   }
}
