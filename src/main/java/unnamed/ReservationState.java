package unnamed;

/**
 * The state of one live reservation row, in ReservationStatus order: only a live still to be aired
 * can be cancelled (enabled), and only its action reacts to a tap (active).
 */
public enum ReservationState {
    TO_BE_AIRED(true, true),
    HAVE_AIRED(false, false),
    CANCELED(false, false);

    public final boolean enabled;
    public final boolean active;

    ReservationState(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }
}
