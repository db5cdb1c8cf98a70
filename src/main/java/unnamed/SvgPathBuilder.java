/*
 * Records a path's commands as a list of PointDirection segments. Each segment has a start point
 * and the direction leading into it, and is extended toward the next point before it is stored.
 * The constructor hands this builder to the path holder, which drives moveTo, lineTo and the curve
 * calls. It then flushes the last segment and merges a closed subpath's closing segment into that
 * subpath's first segment. Arcs go through UpdateDialogBinding.appendArc with this builder as the
 * receiver.
 */
package unnamed;

import java.util.ArrayList;

public final class SvgPathBuilder implements PathBuilder {

    /**
     * Finished segments in path order. After the constructor, every recorded segment is here, the
     * last open one included.
     */
    public final ArrayList<PointDirection> segments = new ArrayList<>();
    /**
     * The segment being built. It is null until the first moveTo, so every other command needs a
     * prior moveTo.
     */
    public PointDirection current = null;
    /**
     * Start point of the current subpath, used by close as the line's end.
     */
    public float startX, startY;
    public boolean pendingClose;
    /**
     * ready is false only while appendArc runs. arcPending stays true until the first cubicTo
     * after the arc starts records the segment.
     */
    public boolean arcPending = false;
    public boolean ready = true;
    /**
     * Index in segments where the current subpath's first segment will sit; -1 before any moveTo.
     */
    public int startIndex = -1;

    public SvgPathBuilder(UpdateDialogBinding renderer, PathHolder paths) {
        // With no path holder, the builder stays empty.
        if (paths == null) return;

        paths.accept(this);

        // A closed subpath merges its closing segment into the subpath's first segment.
        if (pendingClose) {
            current.extendBy(segments.get(startIndex));
            segments.set(startIndex, current);
            pendingClose = false;
        }
        // The last open segment exists only in current, so it must be flushed here or it would be
        // lost.
        if (current != null) {
            segments.add(current);
        }
    }

    @Override
    public void moveTo(float x, float y) {
        // A new subpath first finishes the previous one in the same way the constructor does.
        if (pendingClose) {
            current.extendBy(segments.get(startIndex));
            segments.set(startIndex, current);
            pendingClose = false;
        }
        if (current != null) {
            segments.add(current);
        }
        // The subpath's first segment has a zero direction because nothing leads into it.
        current = new PointDirection(x, y, 0,0);
        startX = x;
        startY = y;
        startIndex = segments.size();
    }

    @Override
    public void lineTo(float x, float y) {
        current.extend(x, y);
        segments.add(current);
        // current on the right is still the old segment, so the direction is the end point minus
        // the old origin. From (1,1) to (4,5) the direction is (3,4).
        current = new PointDirection(x, y, x - current.originX, y - current.originY);
        pendingClose = false;
    }

    @Override
    public void close() {
        segments.add(current);
        // lineTo clears pendingClose, so the flag has to be set after it.
        lineTo(startX, startY);
        pendingClose = true;
    }

    @Override
    public void cubicTo(float controlX1, float controlY1, float controlX2, float controlY2, float x, float y) {
        // Outside an arc, ready is true and the segment is always recorded. During an arc, only
        // the first cubicTo records one, because it clears arcPending.
        if (ready || arcPending) {
            current.extend(controlX1, controlY1);
            segments.add(current);
            arcPending = false;
        }
        // The new segment's direction is the tangent at the end point: end minus second control
        // point.
        current = new PointDirection(x, y, x - controlX2, y - controlY2);
        pendingClose = false;
    }

    @Override
    public void arcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float x, float y) {
        arcPending = true;
        ready = false;
        // The start point is the current segment's origin, and this builder receives whatever
        // appendArc emits.
        UpdateDialogBinding.appendArc(current.originX, current.originY, horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc, x, y, this);
        ready = true;
        pendingClose = false;
    }

    @Override
    public void quadTo(float controlX, float controlY, float x, float y) {
        current.extend(controlX, controlY);
        segments.add(current);
        // As with cubicTo, the direction is end minus control point, the tangent where the curve
        // arrives.
        current = new PointDirection(x, y, x - controlX, y - controlY);
        pendingClose = false;
    }
}
