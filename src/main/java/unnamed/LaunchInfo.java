package unnamed;

/**
 * WeChat's answer to a mini-program launch: its code, the request's transaction (token) and the
 * mini program's extMsg (payload).
 */
public final class LaunchInfo {
    public final int errorCode;
    public final String token;
    public final String payload;
    public final String errorMessage;

    public LaunchInfo(int errCode, String transaction, String extMsg, String errStr) {
        this.errorCode = errCode;
        this.token = transaction;
        this.payload = extMsg;
        this.errorMessage = errStr;
    }
}
