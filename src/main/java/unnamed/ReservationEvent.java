package unnamed;

/**
 * One row of the live reservations list: the booking's id (null when the server sent none), the
 * live's cover, name and time text, and its state, which decides the row's action and whether a
 * tap on it is handled.
 */
public final class ReservationEvent {
    public final Long reservationId;
    public final String coverUrl;
    public final String name;
    public final String timeText;
    public final ReservationState state;

    public ReservationEvent(Long reservationId, String coverUrl, String name, String timeText, ReservationState state) {
        this.reservationId = reservationId;
        this.coverUrl = coverUrl;
        this.name = name;
        this.timeText = timeText;
        this.state = state;
    }
}
