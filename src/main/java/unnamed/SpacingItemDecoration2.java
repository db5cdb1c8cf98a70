/*
 * Adds the given spacing above every RecyclerView item except the first; e.g. spacing 16 gives
 * items 1 and on a top offset of 16 and item 0 none.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration2(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.getClass();
        view.getClass();
        parent.getClass();
        state.getClass();
        // Views with no adapter position report -1, so like item 0 they get no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = this.spacing;
        }
    }
}
