package unnamed;

/**
 * Tabs of the live reservations page, by the status code the live-book endpoints use; 3 is the
 * code a cancel request sets.
 */
public enum ReservationStatus {
    TO_BE_AIRED(1),
    HAVE_AIRED(2),
    CANCELED(3);

    public final int code;

    ReservationStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
