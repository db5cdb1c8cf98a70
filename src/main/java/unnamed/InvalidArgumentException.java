/*
 * An IllegalArgumentException subtype that passes its message, and optionally a cause, straight to
 * the superclass.
 */
package unnamed;

public class InvalidArgumentException extends IllegalArgumentException {

	public InvalidArgumentException(String message) {
		super(message);
	}

	public InvalidArgumentException(String message, Throwable cause) {
		super(message, cause);
	}
}
