package unnamed;

/** An event of a state machine (AcceptedSnapshot). */
public sealed interface StateEvent permits AcceptedSnapshot, RejectedSnapshot {
}
