/*
 * A single-column picker built on a RecyclerView exactly three rows tall, with one row of padding
 * above and below so the first and last items can still reach the middle row. A LinearSnapHelper
 * settles scrolling on a row. selectCenteredItem then stores the centred row's position in
 * selectedIndex, restyles the visible rows, and calls onSelectionChangedListener at most once per
 * distinct index. Callers that write items and selectedIndex directly, such as
 * ScaleBirthYearWheelView.setYear, set updating first so the centred-row logic leaves
 * selectedIndex alone meanwhile.
 */
package com.brivelix.iot.scale.impl.ui.widget;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.ScaleColumnLayoutListener;
import unnamed.ScaleWheelScrollListener;
import unnamed.ScrollWheelTask;
import unnamed.TextItemViewHolder;
import unnamed.WheelColumnAdapter;
import kotlin.Unit;

public final class ScaleWheelColumnView extends FrameLayout {

	public final RecyclerView recyclerView;
	/**
	 * Row height in whole pixels; at density 2.75 it is 121 px, which makes the viewport 363 px.
	 */
	public final int itemHeight = MathKt.roundToInt(44.0F * getResources().getDisplayMetrics().density);
	public final int viewportHeight = 3 * itemHeight;
	public final WheelColumnAdapter adapter = new WheelColumnAdapter(this);
	/**
	 * Replaced as a whole by ScaleBirthYearWheelView.setYear, which then notifies the adapter.
	 */
	public List items;
	public int selectedIndex;
	// True while a programmatic selection change is in progress
	public boolean updating;
	/**
	 * Starts at -1 so the first selection, including index 0, counts as a change and is reported.
	 */
	public int lastNotifiedIndex;
	public Function1 onSelectionChangedListener;

	public ScaleWheelColumnView(Context context) {
		super(context, null);
		SnapHelper snapHelper = new LinearSnapHelper();
		this.items = CollectionsKt.emptyList();
		this.lastNotifiedIndex = -1;
		this.recyclerView = new RecyclerView(context);
		recyclerView.setLayoutParams(new FrameLayout.LayoutParams(-1, viewportHeight));
		recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		recyclerView.setClipToPadding(false);
		// With clipToPadding off, rows scroll into this one-row padding, which lets index 0 and
		// the last index sit in the centre row.
		recyclerView.setPadding(0, itemHeight, 0, itemHeight);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new ScaleWheelScrollListener(this));
		addView(recyclerView);
		snapHelper.attachToRecyclerView(recyclerView);
	}

	// Takes the centered item as the selection and optionally notifies the listener once per change
	public static final void selectCenteredItem(ScaleWheelColumnView view, boolean notifyListener) {
		// Does nothing during a programmatic update or when there are no items.
		if(!view.updating && !view.items.isEmpty()) {
			int centeredIndex = view.findCenteredIndex();
			if(centeredIndex != view.selectedIndex) {
				view.selectedIndex = centeredIndex;
			}
			// Rows are restyled even when the index is unchanged.
			view.refreshItemViews();
			if(notifyListener) {
				int index = view.selectedIndex;
				// Only an index different from the last reported one reaches the listener.
				if(index != view.lastNotifiedIndex) {
					view.lastNotifiedIndex = index;
					Function1 listener = view.onSelectionChangedListener;
					if(listener != null) {
						listener.invoke(index);
					}
				}
			}
		}
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final void setOnSelectionChanged(Function1<? super Integer, Unit> listener) {
		onSelectionChangedListener = listener;
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Forces the height to exactly three rows, whatever the parent asks for.
		int hMeasureSpec = MeasureSpec.makeMeasureSpec(viewportHeight, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, hMeasureSpec);
	}

	public final void scrollToIndexWhenLaidOut(int index) {
		ScrollWheelTask task = new ScrollWheelTask(this, index);
		RecyclerView rv = recyclerView;
		// Runs now if the list already has a size; otherwise a ScaleColumnLayoutListener on the
		// view tree observer is given the task.
		if(rv.getWidth() > 0 && rv.getHeight() > 0) {
			task.invoke();
		}
		else {
			ViewTreeObserver vto = rv.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ScaleColumnLayoutListener(this, task));
		}
	}

	/**
	 * Picks the attached row whose vertical midpoint is nearest the list's midpoint. For example,
	 * with height 363 the centre is 181, and a row spanning 121..242 has centre 181 and distance
	 * 0. Ties keep the earlier child because the comparison is strict. With no LinearLayoutManager
	 * or no attached rows it returns selectedIndex unchanged.
	 */
	public final int findCenteredIndex() {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
		if(linearLayoutManager == null) {
			return selectedIndex;
		}
		if(linearLayoutManager.getChildCount() == 0) {
			return selectedIndex;
		}
		int centerY = recyclerView.getHeight() / 2;
		// Default result if no attached child is found in the loop.
		int bestIndex = linearLayoutManager.findFirstVisibleItemPosition();
		int bestDistance = Integer.MAX_VALUE;
		for(int i = 0, len = linearLayoutManager.getChildCount(); i < len; i++) {
			int index = i;
			View child = linearLayoutManager.getChildAt(index);
			if(child != null) {
				int position = linearLayoutManager.getPosition(child);
				int childCenter = (child.getTop() + child.getBottom()) / 2;
				int distance = Math.abs(childCenter - centerY);
				if(distance < bestDistance) {
					bestDistance = distance;
					bestIndex = position;
				}
			}
		}
		// Items must be non-empty here, because coerceIn rejects the range 0..-1 that an empty
		// list gives.
		return RangesKt.coerceIn(bestIndex, 0, CollectionsKt.getLastIndex(items));
	}

	/**
	 * Allows 1 px of rounding between the row's midpoint and the list's midpoint.
	 */
	public final boolean isIndexCentered(int index) {
		if(!(index >= 0 && index < items.size())) {
			return false;
		}
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
		if(linearLayoutManager == null) {
			return false;
		}
		// Returns null when the row is not attached, for example off screen or not yet laid out,
		// which counts as not centred.
		View view = linearLayoutManager.findViewByPosition(index);
		if(view == null) {
			return false;
		}
		int centerY = recyclerView.getHeight() / 2;
		int childCenter = (view.getTop() + view.getBottom()) / 2;
		return Math.abs(childCenter - centerY) <= 1;
	}

	public final void refreshItemViews() {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
		if(linearLayoutManager == null) {
			return;
		}
		// During a programmatic update the intended selectedIndex is highlighted rather than
		// whatever row is passing the centre mid-scroll.
		int centerIndex = updating ? selectedIndex : findCenteredIndex();
		for(int i = 0, len = linearLayoutManager.getChildCount(); i < len; i++) {
			int index = i;
			View child = linearLayoutManager.getChildAt(index);
			if(child != null) {
				int position = linearLayoutManager.getPosition(child);
				// Skips children whose position is outside the current items, such as rows still
				// attached after items were removed.
				if(!(position >= 0 && position < items.size())) {
					continue;
				}
				RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
				TextItemViewHolder textHolder = viewHolder instanceof TextItemViewHolder ? (TextItemViewHolder) viewHolder : null;
				if(textHolder == null) continue;
				// Each row gets its label plus a flag marking whether it is the highlighted one.
				textHolder.bind((String) items.get(position), position == centerIndex);
			}
		}
	}
}
