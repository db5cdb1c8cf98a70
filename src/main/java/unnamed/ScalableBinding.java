package unnamed;

import android.view.View;

/**
 * The views a floating label is positioned from: it follows the anchor inside the parent, and
 * hides when the anchor's widest marker comes too close to the edge.
 */
public final class ScalableBinding {
    public final View parent;
    public final View anchor;
    public final View leftMarker;
    public final View rightMarker;
    public final View target;

    public ScalableBinding(View parent, View anchor, View leftMarker, View rightMarker, View target) {
        this.parent = parent;
        this.anchor = anchor;
        this.leftMarker = leftMarker;
        this.rightMarker = rightMarker;
        this.target = target;
    }
}
