package unnamed;

/** The state of a closed channel (ClosedWithCause carries the cause). */
public abstract class ChannelState {
}
