/*
 * Error holding a BaseError kind, a message and an optional numeric code; hasCode marks whether
 * code was supplied, because the two-argument constructor leaves code at 0.
 */
package unnamed;

public final class CodedError extends BaseError {
    public final boolean hasCode;
    public final int code;
    public final String message;

    public CodedError(int kind, String message) {
        super(kind);
        this.message = message;
        this.hasCode = false;
        this.code = 0;
    }

    public CodedError(int kind, String message, int code) {
        super(kind);
        this.hasCode = true;
        this.code = code;
        this.message = message;
    }
}
