/*
 * Holds the outcome of validating a live JSBridge call, as either a session or an error response.
 * Nothing here requires exactly one of them to be set. Equality and hashing cover both fields, and
 * toString labels the value LiveBridgeValidationResult rather than using the class name.
 */
package unnamed;

/**
 * 直播 JSBridge 校验结果：会话或错误。
 */
public final class BridgeValidationResult {

    /**
     * 校验通过时的会话。
     */
    public final LiveBridgeSessionKey session;

    /**
     * 校验失败时的错误响应。
     */
    public final ApiResponse2 error;

    public BridgeValidationResult(LiveBridgeSessionKey session, ApiResponse2 error) {
        this.session = session;
        this.error = error;
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) return true;
        if (o2 instanceof BridgeValidationResult) {
            BridgeValidationResult other = (BridgeValidationResult) o2;
            if (!ObjectUtils.equals(this.session, other.session)) {
                return false;
            } else if (!ObjectUtils.equals(this.error, other.error)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0 before the 31-based combination, so a value with both fields
        // null hashes to 0.
        int hash = this.session != null ? this.session.hashCode() : 0;
        return (31 * hash) + (this.error != null ? this.error.hashCode() : 0);
    }

    public String toString() {
        return "LiveBridgeValidationResult(session=" + this.session + ", error=" + this.error + ")";
    }
}
