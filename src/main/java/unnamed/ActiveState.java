/*
 * Singleton foreground-state marker whose string form is always "Active".
 */
package unnamed;

public final class ActiveState implements ForegroundMarker {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
