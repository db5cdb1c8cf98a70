/*
 * Deferred callback that skips byteCount bytes from the held Buffer, passes the stream id with
 * sn0.CANCEL to connection.y.g, and then removes the id from connection.A while holding the
 * connection's lock.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okio.Buffer;
import okio.BufferedSource;
import kotlin.Unit;

public final class CancelStreamTask implements Function0 {
    public final d61 connection;
    public final int byteCount;
    public final Buffer source;
    public final int streamId;

    public CancelStreamTask(d61 connection, int i, Buffer buffer, int i2, boolean z) {
        this.connection = connection;
        this.streamId = i;
        this.source = buffer;
        this.byteCount = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        d61 connection = this.connection;
        int streamId = this.streamId;
        BufferedSource source = this.source;
        int byteCount = this.byteCount;
        // Any IOException from these steps is ignored and the task still returns Unit.INSTANCE.
        // Once one step throws, the steps after it do not run.
        try {
            connection.l.getClass();
            // Discard the pushed data and reset the stream
            source.skip(byteCount);
            connection.y.g(streamId, sn0.CANCEL);
            synchronized (connection) {
                connection.A.remove(streamId);
            }
        } catch (IOException e) {
        }
        return Unit.INSTANCE;
    }
}
