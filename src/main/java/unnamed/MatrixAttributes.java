/*
 * Stores an optional Matrix transform, a label and four sets of ids: selected, pinned, hidden and
 * locked. Each setter stores the reference it is given, and each getter returns that same
 * reference. All four sets and the label start as null, so callers must handle null until a setter
 * has run. annotations() returns the pinned set.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class MatrixAttributes extends SvgStyledElement implements MatrixTransform, IdSetAttributes {
    public Matrix transform;
    public HashSet selectedIds = null;
    public String label = null;
    public HashSet pinnedIds = null;
    public HashSet hiddenIds = null;
    public HashSet lockedIds = null;

    @Override
    public final Set annotations() {
        // Returns the pinned set, not a separate set; it is null until setPinnedIds is called.
        return this.pinnedIds;
    }

    @Override
    public final String getLabel() { return this.label; }

    @Override
    public final void setSelectedIds(HashSet hashSet) {
        this.selectedIds = hashSet;
    }

    @Override
    public final Set getSelectedIds() {
        return this.selectedIds;
    }

    @Override
    public final void setPinnedIds(HashSet hashSet) {
        this.pinnedIds = hashSet;
    }

    @Override
    public final void setLockedIds(HashSet hashSet) {
        this.lockedIds = hashSet;
    }

    @Override
    public final void setLabel(String str) { this.label = str; }

    @Override
    public final void setHiddenIds(HashSet hashSet) {
        this.hiddenIds = hashSet;
    }

    @Override
    public final void transform(Matrix matrix) {
        // Despite its name, this only stores the matrix as the current transform. Nothing is
        // applied here.
        this.transform = matrix;
    }

    @Override
    public final Set getHiddenIds() {
        return this.hiddenIds;
    }

    @Override
    public final Set getLockedIds() {
        return this.lockedIds;
    }
}
