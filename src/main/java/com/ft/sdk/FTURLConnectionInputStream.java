/*
 * Wraps a response body stream, forwarding each call to the raw stream and reporting bytes read to
 * the delegate's shared state. Only bytes past the furthest offset reached are counted, so data
 * reread after mark and reset is not counted twice. End of stream or close ends the record, and
 * every IOException is passed to delegate.failure before being rethrown.
 */
package com.ft.sdk;

import java.io.IOException;
import java.io.InputStream;

final class FTURLConnectionInputStream extends InputStream {

    private final InputStream source;
    private final FTURLConnectionDelegate delegate;
    /**
     * position is the current offset and maximum the furthest offset reached; both change only
     * under LOCK.
     */
    private long position;
    private long maximum;
    private long markedPosition;
    /**
     * True only when the raw stream supports mark, so reset can trust markedPosition.
     */
    private boolean marked;

    public FTURLConnectionInputStream(InputStream source, FTURLConnectionDelegate delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        try {
            int value = source.read();
            // A single-byte read counts as one byte; any negative result means end of stream.
            readResult(value < 0 ? -1 : 1);
            return value;
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            int value = source.read(buffer);
            readResult(value);
            return value;
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int value = source.read(buffer, offset, length);
            readResult(value);
            return value;
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            long value = source.skip(byteCount);
            // Skipped bytes move the position like reads and count as received.
            advance(value);
            return value;
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        try {
            source.close();
            // The record ends as closed only after the raw close succeeds; a failing close ends it
            // through failure instead.
            delegate.state.finish("closed", false, null);
        } catch (IOException error) {
            delegate.failure(error);
            throw error;
        }
    }

    @Override
    public void mark(int readLimit) {
        source.mark(readLimit);
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            markedPosition = position;
            marked = source.markSupported();
        }
    }

    @Override
    public void reset() throws IOException {
        // If the raw reset throws, the position stays where it was and the error is not reported
        // to the delegate.
        source.reset();
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (marked) {
                position = markedPosition;
            } else {
                // Without a usable mark the position falls back to 0 and the total size is no
                // longer treated as known.
                position = 0L;
                delegate.state.sizeKnown = false;
            }
        }
        delegate.state.progress(0L, 0L);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    private void readResult(int value) {
        if (value == -1) delegate.state.finish("eof", true, null);
        else advance(value);
    }

    /**
     * Non-positive counts are ignored and the position saturates at Long.MAX_VALUE. Example:
     * maximum 100, reset to 40, read 80, so position 120, 20 new bytes reported, maximum becomes
     * 120.
     */
    private void advance(long bytes) {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (bytes <= 0L) return;
            long delta = Long.MAX_VALUE - position >= bytes
                    ? position + bytes : Long.MAX_VALUE;
            position = delta;
            long newBytes = Math.max(0L, position - maximum);
            maximum = Math.max(maximum, position);
            delegate.state.progress(newBytes, 0L);
        }
    }
}
