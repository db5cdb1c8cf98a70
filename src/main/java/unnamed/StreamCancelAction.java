/*
 * A deferred action, run through invoke(), that resets one stream of an Http2Session and returns
 * Unit. Kinds 0 and 1 reset the stream with CANCEL and then call pushRequests.remove(streamId).
 * Every other kind resets with the error code held in argument and closes the whole session if the
 * write throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StreamCancelAction implements Function0 {
   public final int kind;
   public final Http2Session connection;
   public final int streamId;
   public final Object argument;

   /**
    * Fixes kind 1 and keeps headers as argument.
    */
   public StreamCancelAction(Http2Session connection, int streamId, List headers, boolean finished) {
      this.kind = 1;
      this.connection = connection;
      this.streamId = streamId;
      this.argument = headers;
   }

   public StreamCancelAction(Http2Session connection, int streamId, Object argument, int kind) {
      super();
      this.kind = kind;
      this.connection = connection;
      this.streamId = streamId;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Http2Session connection = this.connection;
            int streamId = this.streamId;
            // getClass() on pushObserver throws NullPointerException if it is null, before
            // anything is written.
            connection.pushObserver.getClass();

            try {
               if (false) {
                  throw (IOException) null;
               }
               // An IOException from this write is swallowed, and the pushRequests update below is
               // then skipped.
               connection.writer.resetStream(streamId, Http2ErrorCode.CANCEL);
               // pushRequests is changed while holding the session's monitor.
               synchronized (connection) {
                  connection.pushRequests.remove(streamId);
               }
            } catch (IOException e) {
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Http2Session connection = this.connection;
            int streamId = this.streamId;
            connection.pushObserver.getClass();

            try {
               if (false) {
                  throw (IOException) null;
               }
               connection.writer.resetStream(streamId, Http2ErrorCode.CANCEL);
               synchronized (connection) {
                  connection.pushRequests.remove(streamId);
               }
            } catch (IOException e) {
            }

            return Unit.INSTANCE;
         }
         default: {
            Http2Session connection = this.connection;
            int streamId = this.streamId;
            // argument must hold an Http2ErrorCode here, or the cast throws ClassCastException.
            Http2ErrorCode errorCode = (Http2ErrorCode) this.argument;

            try {
               if (false) {
                  throw (IOException) null;
               }
               connection.writer.resetStream(streamId, errorCode);
            } catch (IOException e) {
               // A failed reset closes the session with PROTOCOL_ERROR as both codes, passing the
               // IOException along.
               Http2ErrorCode protocolError = Http2ErrorCode.PROTOCOL_ERROR;
               connection.close(protocolError, protocolError, e);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
