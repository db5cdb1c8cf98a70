package unnamed;

/** How an app session started; reported in lower case as start_type. */
public enum SessionStartType {
    COLD_START,
    FOREGROUND_RETURN
}
