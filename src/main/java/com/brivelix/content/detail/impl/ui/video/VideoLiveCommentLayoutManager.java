/*
 * Arranges adapter items into horizontal lanes of scrolling comments, one lane per row.
 * onLayoutChildren rebuilds from position 0: it fills the current last lane or opens a new lane
 * just past the right edge, and stops once the rows reach the bottom or no more lanes are allowed.
 * scrollHorizontallyBy then appends the next adapter position to any lane whose end comes into
 * view, and recycles each lane's first child once it is off the left edge. Lanes record child
 * indices, not adapter positions, plus a right edge, while nextPosition is the single adapter
 * cursor that every placement advances. The adapter callbacks set dirty or count
 * pendingAddedCount, which onLayoutChildren reads to decide whether a full rebuild can be skipped.
 */
package com.brivelix.content.detail.impl.ui.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CollectionUtils;
import unnamed.Lane;
import unnamed.StateFlowFactory;

public final class VideoLiveCommentLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Width, height and item count recorded at the end of each onLayoutChildren; the next call
     * compares them to decide whether to skip the rebuild.
     */
    public int lastWidth;
    public int lastHeight;
    public int lastItemCount;

    /**
     * Items inserted at or after nextPosition since the last layout; any other change resets it to
     * 0 and sets dirty instead.
     */
    public int pendingAddedCount = 0;
    /**
     * Forces the next onLayoutChildren to rebuild all lanes; cleared only at the end of
     * onLayoutChildren.
     */
    public boolean dirty;

    // One lane per horizontal row of comments
    public final ArrayList anchors = new ArrayList();
    /**
     * Adapter position of the next item to place; every placement increments it, and a full
     * rebuild resets it to 0.
     */
    public int nextPosition = 0;
    /**
     * First child of the most recently opened lane; the next lane's top is its bottom plus the row
     * gap.
     */
    public View lastAddedView;
    public int rowSpacing = 12;
    public int itemSpacing = 16;

    /**
     * Upper bound of the "few items" range (1 to 20 items), where wider gaps, lane caps and maxRun
     * apply.
     */
    public final int maxItems = 20;

    /**
     * In range, the last lane keeps taking items until it holds this many before a new lane is
     * considered.
     */
    public final int maxRun = 4;

    public final boolean canScrollHorizontally() {
        return true;
    }

    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    /**
     * A null view yields Integer.MIN_VALUE, so a lane without a resolvable end child always counts
     * as ending left of the viewport.
     */
    public final int getRightEdge(View view) {
        if (view == null) {
            return Integer.MIN_VALUE;
        } else {
            int decoratedRight = this.getDecoratedRight(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutParams;
            return decoratedRight + lp.rightMargin;
        }
    }

    public final void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        // An insert before nextPosition shifts the positions of items already placed, so a full
        // relayout is needed; an insert at or after it is only counted. Example: with nextPosition
        // 5, an insert at 7 of 2 items adds 2, while an insert at 3 sets dirty.
        if (this.dirty || positionStart < this.nextPosition) {
            this.pendingAddedCount = 0;
            this.dirty = true;
        } else {
            int pending = this.pendingAddedCount;
            this.pendingAddedCount = pending + itemCount;
        }
    }

    public final void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        // Removals, like the change, update and move callbacks below, invalidate placed items, so
        // they drop the pending count and mark dirty.
        this.pendingAddedCount = 0;
        this.dirty = true;
    }

    public final void onItemsChanged(RecyclerView recyclerView) {
        this.pendingAddedCount = 0;
        this.dirty = true;
    }

    public final void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload) {
        this.pendingAddedCount = 0;
        this.dirty = true;
    }

    public final void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        this.pendingAddedCount = 0;
        this.dirty = true;
    }

    // Lays the child out right after the lane's current end, on the lane's row (or at overrideY)
    public final void placeItem(View child, Lane lane, Integer overrideY) {
        // The child is appended, so its layout index is getChildCount() - 1 right after this call.
        this.addView(child);
        // Without an override, the item reuses the top of the lane's current last child, or the
        // top padding when that child is missing.
        int y = overrideY != null ? (Integer)overrideY : (this.getChildAt(lane.endLayoutIndex) != null ? this.getChildAt(lane.endLayoutIndex).getTop() : this.getPaddingTop());
        // In range with itemSpacing 16 the gap is max(round(20.0), 20) = 20; otherwise it is 16.
        int left = lane.end + (this.isItemCountInRange() ? Math.max((int)StateFlowFactory.roundToInt((float) this.itemSpacing * 1.25f), this.itemSpacing + 4) : this.itemSpacing);
        this.layoutDecorated(child, left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        lane.end = left + child.getMeasuredWidth();
        lane.endLayoutIndex = this.getChildCount() - 1;
        // Only a lane whose start index is still negative takes this child as its first.
        if (lane.startLayoutIndex < 0) {
            lane.startLayoutIndex = this.getChildCount() - 1;
        }

        ++this.nextPosition;
    }

    public final boolean isItemCountInRange() {
        int total = this.getItemCount();
        return 1 <= total && total <= this.maxItems;
    }

    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (recycler == null) {
            return;
        }
        // An empty adapter clears every lane and all state, and records the snapshot so the next
        // non-empty layout is compared against zero items.
        if (this.getItemCount() == 0) {
            this.detachAndScrapAttachedViews(recycler);
            this.anchors.clear();
            this.nextPosition = 0;
            this.lastAddedView = null;
            this.pendingAddedCount = 0;
            this.dirty = false;
            this.lastWidth = this.getWidth();
            this.lastHeight = this.getHeight();
            this.lastItemCount = this.getItemCount();
            return;
        }
        // Skips the rebuild when nothing invalidated the lanes and the size is unchanged, and the
        // item count is either unchanged or grew by at least the pending appends. Example:
        // lastItemCount 10, pending 3, now 13, so it skips; scrolling later places the new items
        // because nextPosition < itemCount.
        if ((state == null || !state.isPreLayout())
                && !this.dirty
                && this.getChildCount() != 0
                && !this.anchors.isEmpty()
                && this.lastWidth == this.getWidth()
                && this.lastHeight == this.getHeight()
                && (this.getItemCount() == this.lastItemCount
                        || this.pendingAddedCount > 0
                                && this.getItemCount() >= this.lastItemCount + this.pendingAddedCount)
        ) {
            this.pendingAddedCount = 0;
            this.dirty = false;
            this.lastWidth = this.getWidth();
            this.lastHeight = this.getHeight();
            this.lastItemCount = this.getItemCount();
            return;
        }
        // Full rebuild: every view is scrapped and lanes are filled again from adapter position 0.
        this.detachAndScrapAttachedViews(recycler);
        this.anchors.clear();
        this.nextPosition = 0;
        lastAddedView = null;

        int position = this.getItemCount();

        // Each pass places one item, either into the last lane or into a new lane, and exits on
        // the break conditions below.
        while (true) {
            Lane lowestLane = (Lane) CollectionUtils.lastOrNull(this.anchors);
            View lowestChild = lowestLane != null ? this.getChildAt(lowestLane.endLayoutIndex) : null;
            int lowestBottom = lowestChild != null ? lowestChild.getBottom() : 0;
            // Stops once the lowest lane's last child reaches the bottom, or the cursor passes the
            // item count.
            if (this.getHeight() - lowestBottom <= 0
                    || nextPosition < 0 || nextPosition >= position
                    || this.nextPosition >= this.getItemCount()) {
                break;
            }
            View view = recycler.getViewForPosition(this.nextPosition);
            this.measureChildWithMargins(view, 0, 0);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            RecyclerView.LayoutParams rlp;
            if (lp instanceof RecyclerView.LayoutParams) {
                rlp = (RecyclerView.LayoutParams) lp;
            } else {
                rlp = null;
            }
            int verticalMargins = 0;
            if (rlp != null) {
                verticalMargins = rlp.topMargin + rlp.bottomMargin;
            }

            // The decorated height plus vertical margins is used only to compute the space a new
            // lane would take.
            int itemHeight = this.getDecoratedMeasuredHeight(view) + verticalMargins;
            int gapV;

            if (lastAddedView == null) {
                gapV = 0;
            } else {
                // With rowSpacing 12, in range gives max(round(19.2), 18) = 19, and otherwise
                // max(round(9.0), 2) = 9; the margins are added on top.
                int rowGap = this.isItemCountInRange()
                        ? Math.max(StateFlowFactory.roundToInt((float) rowSpacing * 1.6f), rowSpacing + 6)
                        : Math.max(StateFlowFactory.roundToInt((float) rowSpacing * 0.75f), 2);
                gapV = rowGap + verticalMargins;
            }

            int occupied = itemHeight + gapV;
            // With few items, keep filling the last lane up to maxRun items
            if (this.isItemCountInRange() && !this.anchors.isEmpty()) {
                Lane last = (Lane) CollectionUtils.last(this.anchors);
                // A lane's item count is end - start + 1, so a lane already holding 4 items falls
                // through to the new-lane check.
                if (last.endLayoutIndex >= last.startLayoutIndex && last.endLayoutIndex - last.startLayoutIndex + 1 < this.maxRun) {
                    Lane lane = (Lane) CollectionUtils.last(this.anchors);
                    placeItem(view, lane, null);
                    continue;
                }
            }

            Lane bottomLane = (Lane) CollectionUtils.lastOrNull(this.anchors);
            View bottomChild = bottomLane != null ? this.getChildAt(bottomLane.endLayoutIndex) : null;
            // This is the vertical room left below the lowest lane once another row of this item's
            // height and gap is added; it is negative when the row would overflow.
            int bottomSpace = this.getHeight() - (bottomChild != null ? bottomChild.getBottom() : 0) - occupied;

            boolean canAnother;

            if (this.isItemCountInRange()) {
                if (bottomSpace <= 0) {
                    canAnother = false;
                } else {
                    int activeColumns = this.anchors.size();
                    // The lane cap grows with item count: up to 2 items gives 1 lane, up to 6
                    // gives 2, up to 12 gives 3, and more gives 4; for example, 8 items allow 3
                    // lanes.
                    int dynamicMaxColumns = this.getItemCount() <= 2 ? 1
                            : (this.getItemCount() <= 6 ? 2 : (this.getItemCount() <= 12 ? 3 : 4));

                    int maxColumns = Math.min(dynamicMaxColumns, this.getItemCount());
                    canAnother = activeColumns < maxColumns;
                }
            } else {
                // Out of range, a new lane may overhang the bottom slightly: with rowSpacing 12,
                // max(4, 2) = 4, so bottomSpace can be as low as -3.
                canAnother = bottomSpace + (this.isItemCountInRange() ? 0 : Math.max(this.rowSpacing / 3, 2)) > 0;
            }

            if (canAnother) {
                // Start a new lane just past the right edge
                int startX = -this.itemSpacing + this.getWidth();
                View firstChild = this.getChildAt(0);
                // Children sit in consecutive adapter order from child 0, so this is the layout
                // index the item is about to receive.
                int startLayoutIndex = this.nextPosition - (firstChild != null ? this.getPosition(firstChild) : 0);
                Lane laneStart = new Lane();
                laneStart.end = startX;
                laneStart.endLayoutIndex = -1;
                laneStart.startLayoutIndex = startLayoutIndex;
                this.anchors.add(laneStart);
                Lane lane = (Lane) CollectionUtils.last(this.anchors);
                // The first lane starts at the top padding; each later lane starts below the
                // previous lane's first child, plus gapV.
                int newTop = this.lastAddedView == null ? this.getPaddingTop() : gapV + this.lastAddedView.getBottom();
                this.placeItem(view, lane, newTop);
                // Set only when a lane is opened, so it always refers to the first child of the
                // newest lane.
                this.lastAddedView = view;
            } else {
                break;
            }
        }

        this.pendingAddedCount = 0;
        this.dirty = false;
        this.lastWidth = this.getWidth();
        this.lastHeight = this.getHeight();
        this.lastItemCount = this.getItemCount();
    }

    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Both signs of dx move the children left by |dx|, and dx is always reported as fully
        // consumed.
        if (this.getChildCount() != 0) {
            if (dx == 0) {
                return 0;
            } else {
                // Lane ends go stale once offsetChildrenHorizontal moves the children, so each one
                // is first re-read from the lane's last child.
                Iterator refreshIterator = this.anchors.iterator();

                while(refreshIterator.hasNext()) {
                    Lane lane = (Lane) refreshIterator.next();
                    View child = this.getChildAt(lane.endLayoutIndex);
                    if (child != null) {
                        lane.end = this.getRightEdge(child);
                    }
                }

                int absDx = Math.abs(dx);
                Iterator fillIterator = this.anchors.iterator();

                // Append one item to each lane whose end comes into view
                while(fillIterator.hasNext()) {
                    Lane lane = (Lane) fillIterator.next();
                    // The test uses the edge as it will stand after this scroll. Example: width
                    // 1080, edge 1100, dx 30 gives 1070 < 1080, so one item is appended. At most
                    // one item is added per lane per call.
                    if ((long) this.getRightEdge(this.getChildAt(lane.endLayoutIndex)) - absDx < this.getWidth()
                            && this.nextPosition < this.getItemCount() && recycler != null) {
                        View child = recycler.getViewForPosition(this.nextPosition);
                        if (child == null) {
                            continue;
                        }
                        measureChildWithMargins(child, 0, 0);

                        addView(child);
                        // Uses the same gap rule as placeItem, on the row of the lane's current
                        // last child.
                        int left = lane.end + (isItemCountInRange() ? Math.max(StateFlowFactory.roundToInt((float) itemSpacing * 1.25f), itemSpacing + 4) : itemSpacing);
                        View anchorChild = getChildAt(lane.endLayoutIndex);
                        int y = anchorChild != null ? anchorChild.getTop() : getPaddingTop();
                        layoutDecorated(child, left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                        lane.end = left + child.getMeasuredWidth();
                        // The appended child has the highest layout index, so it becomes the
                        // lane's end.
                        lane.endLayoutIndex = getChildCount() - 1;
                        ++nextPosition;
                    }
                }

                // Recycle each lane's first item once it has scrolled off the left edge
                if (recycler != null) {
                    Iterator recycleIterator = this.anchors.iterator();

                    while(recycleIterator.hasNext()) {
                        Lane lane = (Lane) recycleIterator.next();
                        View child = getChildAt(lane.startLayoutIndex);
                        // A first child whose right edge would be below 0 after the shift is
                        // entirely off the left side.
                        if (child != null && getRightEdge(child) - absDx < 0) {
                            // The removed child's top identifies the lane's row, so its
                            // replacement start can be found.
                            final int removedTop = child.getTop();
                            removeAndRecycleView(child, recycler);
                            final int removedIndex = lane.startLayoutIndex;
                            // Removing a child shifts every later layout index down by one, so
                            // each lane's indices above the removed one are decremented.
                            Iterator shiftIterator = this.anchors.iterator();

                            while(shiftIterator.hasNext()) {
                                Lane it = (Lane) shiftIterator.next();
                                if (it.startLayoutIndex > removedIndex) {
                                    it.startLayoutIndex--;
                                }

                                if (it.endLayoutIndex > removedIndex) {
                                    it.endLayoutIndex--;
                                }
                            }

                            // After the shift, removedIndex holds the child that followed the
                            // removed one, so the search for the lane's next item on the same row
                            // starts there.
                            lane.startLayoutIndex = findLaneStart(removedIndex, lane.endLayoutIndex, removedTop);
                        }
                    }
                }

                // The shift is applied last, because the add and recycle checks above already used
                // the predicted edge - absDx.
                offsetChildrenHorizontal(-absDx);
                return dx;
            }
        } else {
            return 0;
        }
    }

    // First child from index 'from' up to 'end' on the lane's row (same top)
    private int findLaneStart(int from, int end, int top) {
        for (int i = from; i <= end; i++) {
            View c = this.getChildAt(i);
            if (c != null && c.getTop() == top) {
                return i;
            }
        }
        // When no child in the range has that top, the fallback is from plus lanes - 1. Example:
        // from 3 with 2 lanes returns 4.
        return from + (this.anchors.size() - 1);
    }


}
