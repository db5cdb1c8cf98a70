/*
 * Immutable value holding a wechat code and an expiry time in milliseconds; two instances are
 * equal only when both fields match.
 */
package unnamed;

public final class AuthPendingBindMobileContext {
    public final String wechatCode;
    public final long expiresAtElapsedRealtimeMillis;

    public AuthPendingBindMobileContext(String wechatCode, long expiresAtElapsedRealtimeMillis) {
        // Rejects a null code with a NullPointerException at construction, which is why hashCode
        // can call wechatCode.hashCode() with no null check.
        wechatCode.getClass();
        this.wechatCode = wechatCode;
        this.expiresAtElapsedRealtimeMillis = expiresAtElapsedRealtimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthPendingBindMobileContext)) {
            return false;
        }
        AuthPendingBindMobileContext authPendingBindMobileContext = (AuthPendingBindMobileContext) obj;
        if (!ObjectUtils.areEqual(this.wechatCode, authPendingBindMobileContext.wechatCode)) {
            return false;
        }
        if (this.expiresAtElapsedRealtimeMillis == authPendingBindMobileContext.expiresAtElapsedRealtimeMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * code hash + Long.hashCode(expiry), matching equals because both use the
        // same two fields.
        return Long.hashCode(this.expiresAtElapsedRealtimeMillis) + (this.wechatCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AuthPendingBindMobileContext(wechatCode=" + this.wechatCode + ", expiresAtElapsedRealtimeMillis=" + this.expiresAtElapsedRealtimeMillis + ")";
    }
}
