package unnamed;

/** Whether a smart device type has a device bound to the user, as the bindings list tells. */
public enum BindingState {
    BOUND,
    UNBOUND,
    UNKNOWN
}
