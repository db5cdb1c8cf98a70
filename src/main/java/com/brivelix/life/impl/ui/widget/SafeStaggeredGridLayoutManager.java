/*
 * Wraps StaggeredGridLayoutManager so that layout and scroll passes can survive some runtime
 * failures that start inside it. Each overridden entry point calls the superclass inside a try
 * block. A caught RuntimeException is rethrown unless isStaggeredGridFailure accepts it. An
 * accepted failure is logged at WARN under the tag LifeSafeStaggeredGrid when Quill returns any
 * sinks. Span assignments are then invalidated and a fresh layout is requested, so the grid
 * rebuilds on the next pass.
 */
package com.brivelix.life.impl.ui.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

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
        } catch (RuntimeException throwable) {
            // Anything the filter rejects is rethrown unchanged, so failures raised from other
            // code, such as adapter or item view code, still propagate.
            if (!isStaggeredGridFailure(throwable)) {
                throw throwable;
            }
            LogLevel level = LogLevel.WARN;
            ArrayList sinks = Quill.sinksFor(level, "LifeSafeStaggeredGrid");
            // Dispatch is skipped when Quill returns no sink for WARN under this tag.
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "LifeSafeStaggeredGrid", null,
                        "Recovered StaggeredGridLayoutManager failure in onLayoutChildren.");
            }
            // Clearing span assignments before requesting layout makes the next pass assign items
            // to spans from scratch, instead of reusing the lookup that was in place when the
            // failure happened.
            invalidateSpanAssignments();
            requestLayout();
        }
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (RuntimeException throwable) {
            if (!isStaggeredGridFailure(throwable)) {
                throw throwable;
            }
            LogLevel level = LogLevel.WARN;
            ArrayList sinks = Quill.sinksFor(level, "LifeSafeStaggeredGrid");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "LifeSafeStaggeredGrid", null,
                        "Recovered StaggeredGridLayoutManager failure in scrollHorizontallyBy.");
            }
            invalidateSpanAssignments();
            requestLayout();
            // Returning zero reports that no distance was consumed by this scroll step.
            return 0;
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (RuntimeException throwable) {
            if (!isStaggeredGridFailure(throwable)) {
                throw throwable;
            }
            LogLevel level = LogLevel.WARN;
            ArrayList sinks = Quill.sinksFor(level, "LifeSafeStaggeredGrid");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "LifeSafeStaggeredGrid", null,
                        "Recovered StaggeredGridLayoutManager failure in scrollVerticallyBy.");
            }
            invalidateSpanAssignments();
            requestLayout();
            return 0;
        }
    }

    // Only failures thrown directly inside StaggeredGridLayoutManager are treated as recoverable.
    public static boolean isStaggeredGridFailure(RuntimeException throwable) {
        // Only these three exception types can qualify; an IllegalArgumentException, for example,
        // is never treated as recoverable, wherever it was thrown.
        if (!(throwable instanceof NullPointerException)
            && !(throwable instanceof IndexOutOfBoundsException)
            && !(throwable instanceof IllegalStateException)) {
            return false;
        }
        // Only the top stack frame is compared, and by exact class name. A throw from an inner
        // class such as StaggeredGridLayoutManager$Span, from this subclass, or from a collection
        // method it calls has a different name and is rejected.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        return ObjectUtils.equal(
            stackTrace.length == 0 ? null : stackTrace[0].getClassName(),
            StaggeredGridLayoutManager.class.getName()
        );
    }
}
