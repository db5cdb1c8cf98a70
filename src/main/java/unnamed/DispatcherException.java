/*
 * Wraps a throwable thrown by a coroutine dispatcher, with a message that names the dispatcher and
 * the context. getCause returns the wrapped throwable from its own field.
 */
package unnamed;


import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
public final class DispatcherException extends Exception {
   public final Throwable cause;

   public DispatcherException(Throwable cause, CoroutineDispatcher dispatcher, CoroutineContext context) {
      super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
      this.cause = cause;
   }

   @Override
   public final Throwable getCause() {
      return this.cause;
   }
}
