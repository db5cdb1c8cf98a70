package unnamed;

/**
 * How cookies are put into a web page: the default way, or as the remote ops config says.
 */
public enum WebCookieMode {
    DEFAULT,
    REMOTE_OPS_CONFIG
}
