package unnamed;

/** Kind of a tick on the height ruler; the ruler picks paint and length by ordinal. */
public enum TickType {
    MINOR,
    MAJOR_BLACK,
    MAJOR_RED
}
