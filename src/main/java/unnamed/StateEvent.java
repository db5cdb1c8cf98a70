package unnamed;

/** An event of a state machine (AcceptedSnapshot). */
public interface StateEvent {
}
