/*
 * A ByteArrayOutputStream whose internal buffer is handed out directly; only its first size()
 * bytes hold data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {

	public final byte[] getBuffer() {
		byte[] buffer = this.buf;
		return buffer;
	}

	public ExposedByteStream(int size) {
		super(size);
	}
}
