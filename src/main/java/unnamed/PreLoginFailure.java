/*
 * Four constants; ordinal and values() order follow declaration order.
 */
package unnamed;

/**
 * 预取本机号失败原因。
 */
public enum PreLoginFailure {
    PRIVACY_NOT_ACCEPTED,
    SDK_UNAVAILABLE,
    VERIFY_ENV_UNAVAILABLE,
    PRE_LOGIN_FAILED;

    PreLoginFailure() {
    }
}
