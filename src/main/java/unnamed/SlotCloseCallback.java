package unnamed;

/** Told when the popup scheduler closes a slot's popup, with the reason. */
public interface SlotCloseCallback {
    void invoke(CloseReason reason);
}
