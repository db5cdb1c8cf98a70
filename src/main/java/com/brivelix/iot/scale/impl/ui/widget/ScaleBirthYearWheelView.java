/*
 * Shows a scrolling column of year labels from 1940 through the current calendar year, with a
 * fixed highlight band behind the middle row. The frame stacks a plain overlay view under a
 * ScaleWheelColumnView. setYear rebuilds the year list, finds the requested year's index, writes
 * both into the column's shared fields and picks the cheapest adapter notification.
 * getSelectedYear turns the column's selected index back into a year by adding startYear, so the
 * column's first item must always be startYear.
 */
package com.brivelix.iot.scale.impl.ui.widget;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.CaseDispatchFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScaleBirthYearWheelView extends FrameLayout {

	public final ScaleWheelColumnView wheelColumn;
	/**
	 * Year shown at index 0 of the column; getSelectedYear depends on this pairing.
	 */
	public int startYear;
	public int endYear;
	public Function1 onYearChangedListener;

	public ScaleBirthYearWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.startYear = 1940;
		this.endYear = Calendar.getInstance().get(Calendar.YEAR);
		this.wheelColumn = new ScaleWheelColumnView(context);
		View selectionOverlay = new View(context);
		// Highlight band 54 dp tall, vertically centred like the column, so it sits behind the
		// middle of the column's three 44 dp rows.
		selectionOverlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (54.0F * getResources().getDisplayMetrics().density), Gravity.CENTER_VERTICAL));
		selectionOverlay.setBackgroundResource(R.drawable.iot_scale_bg_wheel_selected);
		// Added before the column so it is drawn underneath the year labels.
		addView(selectionOverlay);
		addView(wheelColumn, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
		wheelColumn.setOnSelectionChanged(new CaseDispatchFunction(this, 27));
	}

	public ScaleBirthYearWheelView(Context context) {
		this(context, null);
	}

	public final int getSelectedYear() {
		// For example, a selected index of 60 with startYear 1940 gives 2000.
		return startYear + wheelColumn.getSelectedIndex();
	}

	public final void setOnYearChanged(Function1<? super Integer, Unit> listener) {
		onYearChangedListener = listener;
	}

	public final void setYear(int year) {
		// The range is recomputed on every call, so the list picks up a new calendar year the next
		// time setYear runs.
		startYear = 1940;
		endYear = Calendar.getInstance().get(Calendar.YEAR);

		IntRange progression = new IntRange(startYear, endYear);
		// One string label per year, both ends included; a range 1940..2019 gives 80 entries at
		// indexes 0..79.
		ArrayList<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(progression, 10));
		Iterator iterator = progression.iterator();
		while(iterator.hasNext()) {
			values.add(String.valueOf(((IntIterator) iterator).nextInt()));
		}
		// Clamping first makes out-of-range years land on an end of the list: 1900 becomes "1940"
		// at index 0, and a future year maps to the last index. A missing label falls back to 0.
		int target = values.indexOf(String.valueOf(RangesKt.coerceIn(year, startYear, endYear)));
		if(target < 0) {
			target = 0;
		}

		ScaleWheelColumnView column = wheelColumn;
		RecyclerView.Adapter adapter = column.adapter;
		int lastIndex = values.size() - 1;
		// Clamp to the list bounds; an empty list is treated as a last index of 0.
		int index = RangesKt.coerceIn(target, 0, lastIndex < 0 ? 0 : lastIndex);
		// Same year list as before, so no adapter notification is needed; only the selection may
		// have to move.
		if(Intrinsics.areEqual(column.items, values)) {
			if(column.selectedIndex != index && !column.items.isEmpty()) {
				int clampedIndex = RangesKt.coerceIn(index, 0, CollectionsKt.getLastIndex(column.items));
				if(column.selectedIndex != clampedIndex || !column.isIndexCentered(clampedIndex)) {
					column.selectedIndex = clampedIndex;
					// While updating is true, selectCenteredItem ignores the centred row, so the
					// scroll below cannot overwrite the index just stored.
					column.updating = true;
					column.scrollToIndexWhenLaidOut(clampedIndex);
				}
			}
			return;
		}
		// The old list and index decide which adapter notification is used below.
		List oldItems = column.items;
		int oldSelectedIndex = column.selectedIndex;
		column.items = values;
		column.selectedIndex = index;
		column.updating = true;
		// First fill of the column: nothing to diff against, so the whole list is refreshed.
		if(oldItems.isEmpty()) {
			adapter.notifyDataSetChanged();
			column.scrollToIndexWhenLaidOut(index);
			return;
		}
		// Items appended at the end
		if(values.size() > oldItems.size() && oldItems.equals(values.subList(0, oldItems.size()))) {
			// For example, 80 old years and 81 new ones inserts one item at position 80.
			adapter.notifyItemRangeInserted(oldItems.size(), values.size() - oldItems.size());
			// If the selection did not move and its row is already centred, no scroll is needed.
			// The visible rows are restyled, the index is recorded as already notified so the
			// listener is not called for it, and updating is cleared here.
			if(index == oldSelectedIndex && column.isIndexCentered(index)) {
				column.refreshItemViews();
				column.lastNotifiedIndex = column.selectedIndex;
				column.updating = false;
				return;
			}
			column.scrollToIndexWhenLaidOut(index);
			return;
		}
		// Items removed from the end
		if(values.size() < oldItems.size() && values.equals(oldItems.subList(0, values.size()))) {
			// For example, 81 old years and 80 new ones removes one item at position 80. The same
			// no-scroll shortcut follows.
			adapter.notifyItemRangeRemoved(values.size(), oldItems.size() - values.size());
			if(index == oldSelectedIndex && column.isIndexCentered(index)) {
				column.refreshItemViews();
				column.lastNotifiedIndex = column.selectedIndex;
				column.updating = false;
				return;
			}
			column.scrollToIndexWhenLaidOut(index);
			return;
		}
		// Any other change, such as a different start year, gets a full refresh and a scroll to
		// the new index.
		adapter.notifyDataSetChanged();
		column.scrollToIndexWhenLaidOut(index);
	}
}
