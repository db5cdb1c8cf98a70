package unnamed;

/** The scale bind flow's voice prompts, one for each step: prepare, scanning, found, connecting, success, fail. */
public enum BindState2 {
    BIND_PREPARE,
    BIND_SCANNING,
    BIND_FOUND,
    BIND_CONNECTING,
    BIND_SUCCESS,
    BIND_FAIL
}
