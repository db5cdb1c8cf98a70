/*
 * Turns I/O failures of the wrapped sink into onException calls instead of exceptions. A failing
 * write, flush or close sets hasErrors. After that, writes discard their bytes and flushes return
 * at once.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * A sink that never throws on write, flush or close: the first IOException goes to onException,
 * and every later write is dropped.
 */
public final class FaultHidingSink extends ForwardingSink {
    public final Function1 onException;
    public boolean hasErrors;

    public FaultHidingSink(Sink delegate, Function1 onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            if (hasErrors) {
                // skip still consumes byteCount bytes from the source. The caller sees its data as
                // written, as the Sink contract expects.
                source.skip(byteCount);
                return;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

    @Override
    public void flush() {
        if (hasErrors) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            // close is not guarded by hasErrors, so the delegate is closed even after earlier
            // failures. A failure here is also reported through onException.
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }
}
