/*
 * Passes body bytes straight through to the owning codec's connection sink under a forwarding
 * timeout of its own. On the first close it detaches that timeout and sets the codec's state to 3.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

public final class StreamSink implements Sink {

	public final ForwardingTimeout timeout;

	public final Http1ExchangeCodec owner;

	public boolean closed;

	public StreamSink(final Http1ExchangeCodec owner) {
		super();
		this.owner = owner;
		this.timeout = new ForwardingTimeout(((BufferedSink)owner.connection.sink).timeout());
	}

	@Override
	public final void close() throws IOException {
		// Close takes effect only once, and later calls do nothing; after close, flush also does
		// nothing.
		if (!this.closed) {
			this.closed = true;
			Http1ExchangeCodec.detachTimeout(this.owner, this.timeout);
			this.owner.state = 3;
		}

	}

	@Override
	public final void flush() throws IOException {
		if (!this.closed) {
			((BufferedSink)this.owner.connection.sink).flush();
		}

	}

	@Override
	public final Timeout timeout() {
		return this.timeout;
	}

	@Override
	public final void write(Buffer source, long byteCount) throws IOException {
		if (!this.closed) {
			// The byte count is checked against the source size before writing, and a write after
			// close fails with an illegal-state error.
			Closer.checkOffsetAndCount(source.size(), 0L, byteCount);
			((BufferedSink)this.owner.connection.sink).write(source, byteCount);
		} else {
			ErrorHelper.illegalState("closed");
		}
	}
}
