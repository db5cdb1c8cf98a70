package unnamed;

/** The outcome of the WeChat authorization step: a token, an auth code, or a failure. */
public interface SyncResult {
}
