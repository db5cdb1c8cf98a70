/*
 * Thrown for an analytics event request that is too large, carrying the offending size.
 */
package unnamed;

public final class EventTooLargeException extends IllegalArgumentException {
   public final int size;

   public EventTooLargeException(int size) {
      super("Analytics event request is too large.");
      this.size = size;
   }
}
