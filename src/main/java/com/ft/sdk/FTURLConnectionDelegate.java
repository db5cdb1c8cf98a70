/*
 * Records one HttpURLConnection as a network resource in a shared request state. Most forwarded
 * calls first start that record once, then pass through to the connection and record the method,
 * status and response headers from what it returns. Starting is split in two: prepareStart
 * captures the method, request headers and two clocks, and begin(snapshot) commits them and
 * injects trace headers while request properties can still be set. Returned body streams are
 * wrapped so their reads and writes report byte counts back to the state. The record ends on end
 * of stream, close, disconnect, a bodiless response or an I/O error, and state changes happen
 * under the reporter's shared LOCK.
 */
package com.ft.sdk;

import com.ft.sdk.garble.utils.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared lifecycle kernel for one wrapped HttpURLConnection.
 */
final class FTURLConnectionDelegate {

    final HttpURLConnection connection;
    /**
     * Instrumentation hands a rebuilt delegate for the same connection this same state object, so
     * the record carries on across delegates.
     */
    final FTURLConnectionRequestState state;
    /**
     * Keyed by identity so each raw stream object maps to exactly one wrapper. Its monitor also
     * guards originalOutput and output.
     */
    private final IdentityHashMap<InputStream, FTURLConnectionInputStream> inputs = new IdentityHashMap<>();
    /**
     * First raw output stream handed out and its single wrapper; both are only read or set while
     * holding the inputs monitor.
     */
    private OutputStream originalOutput;
    private FTURLConnectionOutputStream output;

    public FTURLConnectionDelegate(HttpURLConnection connection, FTURLConnectionRequestState state) {
        this.connection = connection;
        this.state = state;
    }

    /**
     * Starting before the connection opens makes the record's clocks cover connect time; a failure
     * ends the record as io_error and the same exception is rethrown.
     */
    public void connect() throws IOException {
        begin();
        try {
            connection.connect();
            method();
        } catch (IOException error) {
            failure(error);
            throw error;
        }
    }

    /**
     * The finally block ends the record as disconnected even when disconnect itself throws.
     */
    public void disconnect() {
        try {
            connection.disconnect();
        } finally {
            state.finish("disconnected", false, null);
        }
    }

    /**
     * Records the method before finishing so a failed request still reports it; the stream
     * wrappers call this for their I/O errors too.
     */
    public void failure(IOException error) {
        method();
        state.finish("io_error", false, error);
    }

    /**
     * An I/O error goes through inputFailure, which leaves the record open when an error status of
     * 400 or more was already captured.
     */
    public Object getContent() throws IOException {
        begin();
        try {
            return content(connection.getContent());
        } catch (IOException error) {
            inputFailure(error);
            throw error;
        }
    }

    public Object getContent(Class[] types) throws IOException {
        begin();
        try {
            return content(connection.getContent(types));
        } catch (IOException error) {
            inputFailure(error);
            throw error;
        }
    }

    /**
     * Header getters share one pattern: start the record, read the value, and only when it differs
     * from the connection's "absent" result (null here; -1, 0 or the fallback in the others) try
     * to capture the status from the full header map.
     */
    public String getContentEncoding() {
        begin();
        String value = connection.getContentEncoding();
        if (value != null) headerAvailable(value);
        return value;
    }

    public int getContentLength() {
        begin();
        int value = connection.getContentLength();
        if (value != -1) headerAvailable(value);
        return value;
    }

    public long getContentLengthLong() {
        begin();
        long value = connection.getContentLengthLong();
        if (value != -1L) headerAvailable(value);
        return value;
    }

    public String getContentType() {
        begin();
        String value = connection.getContentType();
        if (value != null) headerAvailable(value);
        return value;
    }

    public long getDate() {
        begin();
        long value = connection.getDate();
        if (value != 0L) headerAvailable(value);
        return value;
    }

    /**
     * Start, first progress and the version read share one LOCK section, so the version belongs to
     * the activity this call produced. With no error stream, and only when this call began the
     * record (snapshot not null), the state is told to cancel the unobserved probe for that
     * version; input then returns null unwrapped.
     */
    public InputStream getErrorStream() {
        StartSnapshot snapshot;
        long version;
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            snapshot = prepareStart();
            begin(snapshot);
            state.progress(0L, 0L);
            version = state.activityVersion;
        }
        InputStream value = connection.getErrorStream();
        if (value != null) {
            responseAvailable();
        } else if (snapshot != null) {
            state.cancelUnobservedProbe(version);
        }
        return input(value);
    }

    public long getExpiration() {
        begin();
        long value = connection.getExpiration();
        if (value != 0L) headerAvailable(value);
        return value;
    }

    public String getHeaderField(int index) {
        begin();
        String value = connection.getHeaderField(index);
        if (value != null) headerAvailable(value);
        return value;
    }

    public String getHeaderField(String name) {
        begin();
        String value = connection.getHeaderField(name);
        if (value != null) headerAvailable(value);
        return value;
    }

    /**
     * A header whose parsed value equals the fallback cannot be told apart from a missing one, so
     * it triggers no capture.
     */
    public long getHeaderFieldDate(String name, long fallback) {
        begin();
        long value = connection.getHeaderFieldDate(name, fallback);
        if (value != fallback) headerAvailable(value);
        return value;
    }

    public int getHeaderFieldInt(String name, int fallback) {
        begin();
        int value = connection.getHeaderFieldInt(name, fallback);
        if (value != fallback) headerAvailable(value);
        return value;
    }

    public String getHeaderFieldKey(int index) {
        begin();
        String value = connection.getHeaderFieldKey(index);
        if (value != null) headerAvailable(value);
        return value;
    }

    public long getHeaderFieldLong(String name, long fallback) {
        begin();
        long value = headerLong(name, fallback);
        if (value != fallback) headerAvailable(value);
        return value;
    }

    public Map<String, List<String>> getHeaderFields() {
        begin();
        Map<String, List<String>> value = connection.getHeaderFields();
        headersAvailable(value);
        return value;
    }

    /**
     * With doInput false the call goes straight through without starting a record, so the
     * connection's own exception reaches the caller untouched.
     */
    public InputStream getInputStream() throws IOException {
        if (!connection.getDoInput()) return connection.getInputStream();
        begin();
        try {
            InputStream value = connection.getInputStream();
            responseAvailable();
            return input(value);
        } catch (IOException error) {
            inputFailure(error);
            throw error;
        }
    }

    public long getLastModified() {
        begin();
        long value = connection.getLastModified();
        if (value != 0L) headerAvailable(value);
        return value;
    }

    /**
     * With doOutput false the call bypasses the record, as in getInputStream. Repeated calls
     * returning the same raw stream share one wrapper; if the connection later returns a different
     * stream object, the record is discarded and that stream is returned raw.
     */
    public OutputStream getOutputStream() throws IOException {
        if (!connection.getDoOutput()) return connection.getOutputStream();
        begin();
        try {
            OutputStream value = connection.getOutputStream();
            method();
            if (value == null) return null;
            synchronized (inputs) {
                if (originalOutput != value) {
                    if (originalOutput != null) {
                        state.discard();
                        return value;
                    }
                    originalOutput = value;
                    output = new FTURLConnectionOutputStream(value, this);
                }
                return output;
            }
        } catch (IOException error) {
            failure(error);
            throw error;
        }
    }

    public int getResponseCode() throws IOException {
        begin();
        int code;
        try {
            code = connection.getResponseCode();
            method();
        } catch (IOException error) {
            failure(error);
            throw error;
        }
        // The status is captured only when positive, so -1 (no valid HTTP response) is skipped,
        // and any error from observe is swallowed so the caller still gets the code.
        if (code > 0) {
            try {
                observe(code, connection.getHeaderFields());
            } catch (Throwable ignored) {
            }
        }
        return code;
    }

    public String getResponseMessage() throws IOException {
        begin();
        try {
            String value = connection.getResponseMessage();
            if (value != null) responseAvailable();
            return value;
        } catch (IOException error) {
            failure(error);
            throw error;
        }
    }

    /**
     * Does both start phases back to back, then reports zero bytes of progress in each direction.
     */
    private void begin() {
        StartSnapshot snapshot = prepareStart();
        begin(snapshot);
        state.progress(0L, 0L);
    }

    /**
     * Returns null once the record has started or ended, so only the first call captures the
     * method, the request headers, System.nanoTime for durations and Utils wall time. A header
     * read failure still starts with null headers; any other throwable discards the record.
     */
    private StartSnapshot prepareStart() {
        try {
            synchronized (FTURLConnectionResourceReporter.LOCK) {
                if (state.started || state.terminal) return null;
                long monotonic = System.nanoTime();
                long wall = Utils.getCurrentNanoTime();
                HashMap<String, List<String>> headers = null;
                try {
                    headers = snapshot(connection.getRequestProperties());
                } catch (Exception ignored) {
                }
                return new StartSnapshot(connection.getRequestMethod(), headers, monotonic, wall);
            }
        } catch (Throwable error) {
            state.discard();
            return null;
        }
    }

    /**
     * The started/terminal check is repeated because another thread may commit between the two
     * phases, and again after state.begin because the state may not start. Request headers are
     * copied again after injection so the stored map includes the trace headers.
     */
    private void begin(StartSnapshot snapshot) {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (snapshot == null || state.started || state.terminal) return;
            state.begin(snapshot.method, snapshot.headers, snapshot.nanoTime, snapshot.wallTime);
            if (!state.started || state.terminal) return;
            injectTraceHeaders();
            try {
                state.params.requestHeaderMap = snapshot(connection.getRequestProperties());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs inside the start so headers are set before connect, since HttpURLConnection rejects
     * setRequestProperty once connected. Any throwable is swallowed, and trace and span ids are
     * stored only when the handler returned at least one header.
     */
    private void injectTraceHeaders() {
        if (!FTTraceConfigManager.get().isEnableAutoTrace()) return;
        try {
            FTTraceHandler handler = new FTTraceHandler();
            HashMap<String, String> headers = handler.getTraceHeader(connection.getURL());
            if (headers.isEmpty()) return;
            for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            state.traceId = handler.getTraceID();
            state.spanId = handler.getSpanID();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The method can change through setRequestMethod until connecting, so it is reread at each
     * checkpoint, but never after the record has ended.
     */
    private void method() {
        try {
            synchronized (FTURLConnectionResourceReporter.LOCK) {
                if (!state.terminal) state.params.resourceMethod = connection.getRequestMethod();
            }
        } catch (Throwable ignored) {
        }
        state.progress(0L, 0L);
    }

    /**
     * Asks the raw connection, not a wrapper, for the status, so this never re-enters the
     * delegate.
     */
    private void responseAvailable() {
        try {
            method();
            int status = connection.getResponseCode();
            if (status > 0) observe(status, connection.getHeaderFields());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Response headers that are missing become "" through header. A status of 200 or more with
     * HEAD, or a 204 or 304, ends the record at once as no_body, since no body stream will end it:
     * HEAD 200 and GET 304 finish here, GET 200 stays open, and 1xx never finishes here.
     */
    private void observe(int status, Map<String, List<String>> headers) {
        try {
            synchronized (FTURLConnectionResourceReporter.LOCK) {
                if (state.terminal) return;
                state.params.resourceStatus = status;
                state.params.responseHeaderMap = snapshot(headers);
                state.params.responseContentType = header(headers, "Content-Type");
                state.params.responseContentEncoding = header(headers, "Content-Encoding");
                state.params.responseConnection = header(headers, "Connection");
                if (status >= 200 && ("HEAD".equals(state.params.resourceMethod)
                        || status == 204 || status == 304)) {
                    state.finish("no_body", true, null);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A stream result is wrapped so reading or closing it ends the record; any other result, null
     * included, ends it immediately as content.
     */
    private Object content(Object value) {
        if (value != null) responseAvailable();
        if (value instanceof InputStream) return input((InputStream) value);
        state.finish("content", false, null);
        return value;
    }

    /**
     * The same raw stream always yields its existing wrapper. After four distinct streams, a fifth
     * discards the record and is returned raw; wrapping a second stream marks the total size as
     * unknown.
     */
    private InputStream input(InputStream value) {
        if (value == null) return null;
        synchronized (inputs) {
            FTURLConnectionInputStream existing = inputs.get(value);
            if (existing != null) return existing;
            if (inputs.size() >= 4) {
                state.discard();
                return value;
            }
            if (!inputs.isEmpty()) {
                synchronized (FTURLConnectionResourceReporter.LOCK) {
                    state.sizeKnown = false;
                }
            }
            FTURLConnectionInputStream wrapper = new FTURLConnectionInputStream(value, this);
            inputs.put(value, wrapper);
            return wrapper;
        }
    }

    /**
     * HttpURLConnection raises FileNotFoundException for some error statuses, so the status is
     * captured first. If it is now 400 or more, the error is an HTTP error response and the record
     * stays open; otherwise, for example a refused connection, it ends as io_error.
     */
    private void inputFailure(IOException error) {
        if (error instanceof FileNotFoundException) responseAvailable();
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            if (state.params.resourceStatus < 400) failure(error);
        }
    }

    private long headerLong(String name, long fallback) {
        return connection.getHeaderFieldLong(name, fallback);
    }

    /**
     * The value is only a null guard; the whole header map is reread to find the status line.
     */
    private void headerAvailable(Object value) {
        if (value == null) return;
        try {
            headersAvailable(connection.getHeaderFields());
        } catch (Throwable ignored) {
        }
    }

    /**
     * HttpURLConnection stores the status line under the null key: "HTTP/1.1 404 Not Found" splits
     * into three parts and 404 is observed. A missing line gives "" and is ignored; a non-numeric
     * code throws and is swallowed.
     */
    private void headersAvailable(Map<String, List<String>> headers) {
        if (headers == null) return;
        try {
            String status = header(headers, null);
            if (status.startsWith("HTTP/")) {
                String[] parts = status.split(" ", 3);
                if (parts.length >= 2) {
                    method();
                    observe(Integer.parseInt(parts[1]), headers);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Matches names without regard to case, with a null name selecting the null key, and returns
     * the first value of the first match or "" when absent, empty or null.
     */
    private static String header(Map<String, List<String>> headers, String name) {
        if (headers != null) {
            for (java.util.Map.Entry<String, List<String>> item : headers.entrySet()) {
                if (name == null ? item.getKey() == null : name.equalsIgnoreCase(item.getKey())) {
                    List<String> values = item.getValue();
                    return values == null || values.isEmpty() || values.get(0) == null
                            ? "" : values.get(0);
                }
            }
        }
        return "";
    }

    /**
     * Copies into fresh lists, skipping null keys and values, with a budget of 16384 characters
     * over keys and values. When a value drives the budget below zero, the copy returns at once
     * without the entry being built. Which entries survive depends on the source map's iteration
     * order.
     */
    private static HashMap<String, List<String>> snapshot(Map<String, List<String>> source) {
        HashMap<String, List<String>> snapshot = new HashMap<>();
        if (source == null) return snapshot;
        int remaining = 16384;
        for (java.util.Map.Entry<String, List<String>> item : source.entrySet()) {
            if (item.getKey() == null || item.getValue() == null) continue;
            remaining -= item.getKey().length();
            List<String> values = new ArrayList<>();
            for (String value : item.getValue()) {
                if (value == null) continue;
                remaining -= value.length();
                if (remaining < 0) return snapshot;
                values.add(value);
            }
            snapshot.put(item.getKey(), values);
        }
        return snapshot;
    }

    /**
     * Start values captured outside the state so they can be committed later, under the lock, by
     * begin(snapshot).
     */
    public static final class StartSnapshot {
        final String method;
        final HashMap<String, List<String>> headers;
        final long nanoTime;
        final long wallTime;

        public StartSnapshot(
                String method,
                HashMap<String, List<String>> headers,
                long nanoTime,
                long wallTime
        ) {
            this.method = method;
            this.headers = headers;
            this.nanoTime = nanoTime;
            this.wallTime = wallTime;
        }
    }
}
