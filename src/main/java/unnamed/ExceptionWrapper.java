/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package unnamed;

/**
 * 包装异常
 */
public final class ExceptionWrapper extends RuntimeException {

    public ExceptionWrapper(String message) {
        super(message);
    }

    public ExceptionWrapper(Throwable cause) {
        super(cause);
    }

}
