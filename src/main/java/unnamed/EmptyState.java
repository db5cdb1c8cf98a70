/*
 * Activatable with no handle, whose active flag is fixed at construction.
 */
package unnamed;

public final class EmptyState implements Activatable {
    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override
    public final ActivationHandle getHandle() {
        // No handle is ever attached, so callers get null.
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    /**
     * Prints Empty{Active} when active, otherwise Empty{New}.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty");
        sb.append('{');
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
