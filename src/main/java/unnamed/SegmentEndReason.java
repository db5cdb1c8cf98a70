package unnamed;

/** Why a foreground usage segment ended; reported in lower case as report_reason. */
public enum SegmentEndReason {
    BACKGROUND,
    LOGOUT,
    IDENTITY_CHANGE,
    ACCOUNT_SWITCH,
    DAY_ROLLOVER
}
