package unnamed;

/**
 * WeChat's answer to a payment: 0 paid, -1 failed, -2 cancelled.
 */
public final class PayResult {
    public final int errorCode;
    public final String errorMessage;

    public PayResult(int errCode, String errStr) {
        this.errorCode = errCode;
        this.errorMessage = errStr;
    }
}
