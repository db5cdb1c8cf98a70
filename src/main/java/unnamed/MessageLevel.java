package unnamed;

/** How prominently a UI message is shown. */
public enum MessageLevel {
    LOW,
    HIGH
}
