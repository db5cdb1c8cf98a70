/*
 * HTTP/2 connection listener that rejects every stream the peer opens by closing it at once with
 * REFUSED_STREAM and no cause.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class RefusedStreamHandler extends Http2Connection.Listener {
    @Override // okhttp3.internal.http2.Http2Connection.Listener
    public final void onStream(Http2Stream frameWriter) throws IOException {
        frameWriter.close(ErrorCode.REFUSED_STREAM, null);
    }
}
