/*
 * A plain result enumeration, SUCCESS plus five failure reasons, with no fields.
 */
package unnamed;

public enum ResultCode {
    SUCCESS,
    NOT_INITIALIZED,
    NOT_INSTALLED,
    VERSION_TOO_LOW,
    INVALID_USER_NAME,
    SEND_FAILED
}
