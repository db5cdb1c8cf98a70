/*
 * Wraps an OkHttp ResponseBody so that its bytes are read through an ErrorTrackingSource given
 * this wrapper, while content type, length and close go straight to the delegate.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class BufferedResponseBody extends ResponseBody {
   public final BufferedSource bufferedSource;
   public final ResponseBody delegate;
   /**
    * Public and not assigned in this class; ErrorTrackingSource receives this instance.
    */
   public IOException readError;

   public BufferedResponseBody(final ResponseBody delegate) {
      this.delegate = delegate;
      // Built once, so every source() call hands out the same BufferedSource and bytes already
      // buffered are not lost between calls.
      this.bufferedSource = Okio.buffer(new ErrorTrackingSource(this, delegate.source()));
   }

   @Override
   public final void close() {
      this.delegate.close();
   }

   @Override
   public final long contentLength() {
      return this.delegate.contentLength();
   }

   @Override
   public final MediaType contentType() {
      return this.delegate.contentType();
   }

   @Override
   public final BufferedSource source() {
      return this.bufferedSource;
   }
}
