/*
 * Adds no state to CloneableBase; callers share the single INSTANCE.
 */
package unnamed;

public final class EmptyTypeAdapter extends CloneableBase {
    public static final EmptyTypeAdapter INSTANCE = new EmptyTypeAdapter();
}
