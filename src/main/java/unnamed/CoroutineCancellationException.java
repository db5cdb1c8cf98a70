/*
 * CancellationException that also carries a job; the field is transient, so serializing the
 * exception leaves the job out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellationException extends CancellationException {
   public final transient CoroutineJob job;

   public CoroutineCancellationException(final String message, final CoroutineJobImpl job) {
      super(message);
      this.job = job;
   }
}
