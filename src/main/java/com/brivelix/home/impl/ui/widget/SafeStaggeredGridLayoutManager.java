/*
 * Wraps layout and both scroll directions of a staggered grid in a catch that recovers only from
 * failures thrown directly inside StaggeredGridLayoutManager. For such a failure it logs a warning
 * under the "SafeStaggeredGrid" tag, clears the span assignments and requests a fresh layout. A
 * scroll that failed reports zero distance. Every other exception is rethrown unchanged.
 */
package com.brivelix.home.impl.ui.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Quill;
import unnamed.LogLevel;
import unnamed.ObjectUtils;

public final class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }


    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (RuntimeException e) {
            // Exceptions that do not match are rethrown, so unrelated bugs still surface.
            if (!isStaggeredGridFailure(e)) {
                throw e;
            }

            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.WARN;
            // The warning is dispatched only when the lookup returns at least one target for this
            // level and tag.
            ArrayList targets = Quill.sinksFor(level, "SafeStaggeredGrid");
            if (!targets.isEmpty()) {
                Quill.dispatch(targets, level, "SafeStaggeredGrid", null,
                        "Recovered StaggeredGridLayoutManager failure in onLayoutChildren");
            }
            // Clearing the cached item-to-span assignments makes the next layout compute them
            // again, and requestLayout schedules that pass.
            invalidateSpanAssignments();
            requestLayout();
        }
    }


    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (RuntimeException e) {
            if (!isStaggeredGridFailure(e)) {
                throw e;
            }

            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.WARN;
            ArrayList targets = Quill.sinksFor(level, "SafeStaggeredGrid");
            if (!targets.isEmpty()) {
                Quill.dispatch(targets, level, "SafeStaggeredGrid", null,
                        "Recovered StaggeredGridLayoutManager failure in scrollHorizontallyBy");
            }
            invalidateSpanAssignments();
            requestLayout();
            // A scroll method returns the pixels it consumed, so 0 tells RecyclerView that nothing
            // moved.
            return 0;
        }
    }


    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (RuntimeException e) {
            if (!isStaggeredGridFailure(e)) {
                throw e;
            }

            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel level = LogLevel.WARN;
            ArrayList targets = Quill.sinksFor(level, "SafeStaggeredGrid");
            if (!targets.isEmpty()) {
                Quill.dispatch(targets, level, "SafeStaggeredGrid", null,
                        "Recovered StaggeredGridLayoutManager failure in scrollVerticallyBy");
            }
            invalidateSpanAssignments();
            requestLayout();
            return 0;
        }
    }


    // True for the known failure types thrown directly from StaggeredGridLayoutManager itself.
    public static boolean isStaggeredGridFailure(RuntimeException e) {
        // Only null-pointer, index-out-of-bounds and illegal-state exceptions are candidates.
        if (!(e instanceof NullPointerException) && !(e instanceof IndexOutOfBoundsException)
                && !(e instanceof IllegalStateException)) {
            return false;
        }
        StackTraceElement[] stackTrace = e.getStackTrace();
        // An empty stack trace gives a null frame, which never matches. Only the exact top-frame
        // class counts, so an IndexOutOfBoundsException raised inside ArrayList has a library top
        // frame and is rethrown.
        StackTraceElement topFrame = stackTrace.length == 0 ? null : stackTrace[0];
        return ObjectUtils.areEqual(topFrame != null ? topFrame.getClassName() : null,
                StaggeredGridLayoutManager.class.getName());
    }
}
