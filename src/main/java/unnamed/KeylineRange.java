/*
 * Immutable view of a keyline list, with a cutoff, a start-to-end index window and a pivot index;
 * the constructor counts the anchors in that window once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineRange {
    public final float cutoff;
    public final List<Keyline> keylines;

    public final int startIndex;
    public final int endIndex;
    /** startIndex 到 endIndex 之间 cutoff 为 0 的 keyline 数量 */
    public int anchorCount;
    public final int pivotIndex;

    public KeylineRange(float cutoff, ArrayList<Keyline> keylines, int startIndex, int endIndex, int pivotIndex) {
        this.cutoff = cutoff;
        // Wraps the caller's list without copying it, so later changes to that list show through.
        this.keylines = Collections.unmodifiableList(keylines);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Both bounds are inclusive and must lie inside the list; for example, cutoffs 5, 0, 0, 3
        // with start 1 and end 3 give anchorCount 2.
        for (int i = startIndex; i <= endIndex; i++) {
            Keyline keyline = keylines.get(i);
            if (keyline.cutoff == 0) {
                this.anchorCount++;
            }
        }
        this.pivotIndex = pivotIndex;
    }

    public Keyline getStartKeyline() {
       return keylines.get(startIndex);
    }

    public Keyline getFirstKeyline() {
        return keylines.get(0);
    }

    public Keyline getEndKeyline() {
        return keylines.get(endIndex);
    }

    public Keyline getLastKeyline() {
        return (Keyline) Utils.getFromEnd(keylines, 1);
    }
}
