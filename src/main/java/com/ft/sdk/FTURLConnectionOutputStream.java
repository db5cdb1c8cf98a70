/*
 * Wraps the request body stream, forwarding each write and then reporting its byte count as sent
 * progress. Flush and close report zero bytes, and any IOException goes to delegate.failure before
 * being rethrown.
 */
package com.ft.sdk;

import java.io.IOException;
import java.io.OutputStream;

final class FTURLConnectionOutputStream extends OutputStream {

    private final OutputStream source;
    private final FTURLConnectionDelegate delegate;

    public FTURLConnectionOutputStream(OutputStream source, FTURLConnectionDelegate delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public void write(int value) throws IOException {
        try {
            source.write(value);
            delegate.state.progress(0L, 1L);
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            source.write(buffer);
            // Progress is reported only after the raw write returns, so a failed write is not
            // counted; the whole array length counts here.
            delegate.state.progress(0L, buffer.length);
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            source.write(buffer, offset, length);
            delegate.state.progress(0L, length);
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            source.flush();
            delegate.state.progress(0L, 0L);
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            source.close();
            // Closing the body does not end the record, since the response is still to come.
            delegate.state.progress(0L, 0L);
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }
}
