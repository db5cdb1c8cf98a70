/*
 * Writes an HTTP/1 body with chunked transfer encoding onto the codec's connection sink. Each
 * write emits one chunk. close writes the terminating zero-length chunk, detaches the forwarding
 * timeout and moves the codec to state 3. After close, flush does nothing and write fails with
 * "closed".
 */
package unnamed;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

public final class ChunkedSink implements Sink {
   public boolean closed;
   public final Http1ExchangeCodec stream;
   public final ForwardingTimeout timeout;

   public ChunkedSink(Http1ExchangeCodec stream) {
      this.stream = stream;
      // The connection sink's timeout is wrapped so it can be detached from the codec when this
      // body ends.
      this.timeout = new ForwardingTimeout(((BufferedSink)stream.connection.sink).timeout());
   }

   @Override
   public final synchronized void close() {
      // close can be called more than once; only the first call writes the terminator and changes
      // the codec state.
      if (this.closed) {
         return;
      }

      this.closed = true;
      ((BufferedSink)this.stream.connection.sink).writeUtf8("0\r\n\r\n");
      Http1ExchangeCodec.detachTimeout(this.stream, this.timeout);
      this.stream.state = 3;
   }

   @Override
   public final synchronized void flush() {
      if (!this.closed) {
         ((BufferedSink)this.stream.connection.sink).flush();
      }
   }

   @Override
   public final Timeout timeout() {
      return this.timeout;
   }

   @Override
   public final void write(Buffer source, long byteCount) {
      source.getClass();
      boolean open;
      if (!this.closed) {
         open = true;
      } else {
         open = false;
      }

      if (open) {
         // A zero-byte write is skipped because in chunked encoding an empty chunk marks the end
         // of the body.
         if (byteCount == 0L) {
            return;
         }

         // Each chunk: hex size line, payload, CRLF
         BufferedSink sink = (BufferedSink)this.stream.connection.sink;
         // For 26 bytes the output is "1a", CRLF, the 26 payload bytes, then CRLF.
         sink.writeHexadecimalUnsignedLong(byteCount);
         sink.writeUtf8("\r\n");
         sink.write(source, byteCount);
         sink.writeUtf8("\r\n");
      } else {
         AdAdapterSupplier.failState("closed");
      }
   }
}
