/*
 * ClassCastException subtype that carries only a message.
 */
package unnamed;

public final class TypeMismatchException extends ClassCastException {
   public TypeMismatchException(final String message) {
      super(message);
   }
}
