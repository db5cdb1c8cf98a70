package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

/** Records a read failure on the owning body before passing it on. */
public final class ErrorTrackingSource extends ForwardingSource {
    /**
     * The body that is told about read failures.
     */
    public final BufferedResponseBody owner;

    public ErrorTrackingSource(BufferedResponseBody bufferedResponseBody, BufferedSource source) {
        super(source);
        this.owner = bufferedResponseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        BufferedResponseBody body = this.owner;
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            // The error is stored before rethrowing so code that later inspects the owner sees the
            // failure.
            body.readError = e;
            // The same IOException propagates unchanged, even though this override declares no
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
