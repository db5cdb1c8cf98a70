/*
 * Holds a pair of ints, start and end, plus a kind tag fixed at construction, and also serves as a
 * touch listener that lets a view be dragged inside its parent. During a drag, start and end act
 * as clamp margins. The private fields carry gesture state from one touch event to the next.
 * toString has its own form only for kind 3.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class IntSpan implements View.OnTouchListener {
    public int end;
    public final int kind;
    public int start;
    /**
     * Raw screen coordinates of the ACTION_DOWN and the view's position at that moment. Every move
     * is measured from these, not from the previous move, so rounding errors do not build up over
     * a drag.
     */
    private float downX;
    private float downY;
    private float viewX;
    private float viewY;
    private boolean dragging;

    /**
     * Kind 0 drags the view inside its parent: start is the margin kept from the sides and the
     * bottom, end the inset kept from the top. A drag swallows the click; a tap passes it on.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View parent = (View) view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.viewX = view.getX();
                this.viewY = view.getY();
                this.dragging = false;
                // Returning false on the down event leaves the view's own press and click handling
                // in place until the finger passes the slop.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - this.downX;
                float dy = event.getRawY() - this.downY;
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // A drag starts only once either axis moves past the system touch slop. For
                // example, with a slop of 16, a 10 px jitter stays a tap. Clearing the pressed
                // state stops the press highlight from staying on while the view moves.
                if (!this.dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    this.dragging = true;
                    view.setPressed(false);
                }
                if (this.dragging) {
                    // For example, with a parent 1080 wide, a view 200 wide and start 16, maxX is
                    // 864, so x stays within [16, 864]. The same start margin limits the bottom
                    // edge.
                    float maxX = parent.getWidth() - view.getWidth() - this.start;
                    float maxY = parent.getHeight() - view.getHeight() - this.start;
                    view.setX(Math.max(this.start, Math.min(this.viewX + dx, maxX)));
                    // The top bound uses end while the bottom bound uses start. If the parent is
                    // smaller than the view plus the margins, Math.max lets the lower bound win.
                    view.setY(Math.max(this.end, Math.min(this.viewY + dy, maxY)));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is reset before returning so the next gesture starts clean. Returning
                // true after a drag consumes the up event so no click fires; a tap returns false.
                boolean dragged = this.dragging;
                this.dragging = false;
                return dragged;
            default:
                return false;
        }
    }

    public FloatPoint toFloatPoint() {
        return new FloatPoint(this.start, this.end);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // Kind 3 builds its text from "<", start and a space, then hands end and '>' to
                // StringBuilderUtils.appendAndBuild. Every other kind falls back to
                // Object.toString.
                return StringBuilderUtils.appendAndBuild(new StringBuilder("<").append(this.start).append(' '), this.end, '>');
            default:
                return super.toString();
        }
    }

    /**
     * Kind 0. A negative start becomes 0, and an end below start is raised to start. For example,
     * (-3, -1) gives (0, 0) and (4, 2) gives (4, 4).
     */
    public IntSpan(int start2, int end2) {
        this.kind = 0;
        if (start2 < 0) {
            start2 = 0;
        }
        this.start = start2;
        this.end = end2 < start2 ? start2 : end2;
    }

    /**
     * Stores all three values exactly as given, with no clamping, so start may exceed end here.
     */
    public IntSpan(int i, int i2, int i3) {
        this.kind = i3;
        this.start = i;
        this.end = i2;
    }

    /**
     * Kind 2. start and end keep their default of 0.
     */
    public IntSpan() {
        this.kind = 2;
    }
}
