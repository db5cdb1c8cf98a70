/*
 * Checked exception carrying an integer code that callers can read beside its message.
 */
package unnamed;

public class ErrorCodeException extends Exception{
    public ErrorCodeException(int code,String message) {
        super(message);
        this.code = code;
    }

    public final int code;
}
