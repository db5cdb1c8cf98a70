/*
 * Lays out a RecyclerView in Robolectric with a SpacingItemDecoration(10, 12) and checks where the
 * child views end up. laidOut builds a bare activity, an adapter of fixed-height blank views and a
 * 300 by 1000 pixel list that it measures and lays out directly, so the children exist and have
 * positions as soon as it returns. Each test then measures the gaps between neighbouring children
 * and against the list's edges, once for a three-column grid and once for a vertical list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The spacing of the mine tab's history and favourite grids: equal gaps, none on the outer edges. */
@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {

    private static RecyclerView laidOut(RecyclerView.LayoutManager manager, int items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        // Going by the assertions below, 10 is the gap expected between rows and 12 the gap
        // between columns.
        list.addItemDecoration(new SpacingItemDecoration(10, 12));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Each item is 50 pixels tall, so both the two grid rows of six items and the
                // three list items fit in the 1000-pixel height and are all laid out as children.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        activity.setContentView(list, new FrameLayout.LayoutParams(300, 1000));
        // Measuring with exact specs and calling layout directly gives the list its 300-pixel
        // width at once, so getChildAt works without waiting for the activity's own layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 1000);
        return list;
    }

    @Test
    public void gridSplitsTheGapsEvenlyAndLeavesTheEdgesBare() {
        // Three columns in 300 pixels with two 12-pixel gaps: if all three widths are equal, each
        // is (300 - 24) / 3 = 92. The equal first and third widths fail if one edge column absorbs
        // the whole gap.
        RecyclerView list = laidOut(new GridLayoutManager(null, 3), 6);
        assertEquals(6, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        View third = list.getChildAt(2);
        View below = list.getChildAt(3);
        assertEquals(0, first.getLeft());
        assertEquals(300, third.getRight());
        assertEquals(12, second.getLeft() - first.getRight());
        assertEquals(12, third.getLeft() - second.getRight());
        assertEquals(first.getWidth(), third.getWidth());
        assertEquals(0, first.getTop());
        // Child 3 is the first item of the second row, so this difference is the gap between rows.
        assertEquals(10, below.getTop() - first.getBottom());
    }

    @Test
    public void listPutsTheSpacingOnlyBetweenItems() {
        RecyclerView list = laidOut(new LinearLayoutManager(null), 3);
        // The first item starts at the very top with no leading space, and the left check below
        // shows that a vertical list adds no side inset.
        assertEquals(0, list.getChildAt(0).getTop());
        assertEquals(10, list.getChildAt(1).getTop() - list.getChildAt(0).getBottom());
        assertEquals(10, list.getChildAt(2).getTop() - list.getChildAt(1).getBottom());
        assertEquals(0, list.getChildAt(0).getLeft());
    }
}
