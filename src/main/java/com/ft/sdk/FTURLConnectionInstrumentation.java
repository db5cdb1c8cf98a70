/*
 * Replaces URL.openConnection results with tracking wrappers. wrap checks that tracking is enabled
 * for the URL and that the class is not an excluded adapter, then searches a registry of weakly
 * held originals. A connection already in the registry gets back its wrapper, or a rebuilt one on
 * the same request state; a new one gets a new state, delegate and HTTP or HTTPS wrapper. The
 * registry is pruned of collected originals during each search and capped at 1000 entries, with
 * all access under LOCK.
 */
package com.ft.sdk;

import com.ft.sdk.garble.FTHttpConfigManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

public final class FTURLConnectionInstrumentation {

    /**
     * Original, wrapper and delegate are weak so the registry keeps no connection alive; state is
     * strong so a rebuilt wrapper continues the same record.
     */
    public static final class Entry {
        final WeakReference<URLConnection> original;
        WeakReference<URLConnection> wrapper;
        WeakReference<FTURLConnectionDelegate> delegate;
        final FTURLConnectionRequestState state;

        public Entry(
                URLConnection original,
                URLConnection wrapper,
                FTURLConnectionDelegate delegate,
                FTURLConnectionRequestState state
        ) {
            this.original = new WeakReference<>(original);
            this.wrapper = new WeakReference<>(wrapper);
            this.delegate = new WeakReference<>(delegate);
            this.state = state;
        }
    }

    /**
     * Accessed under LOCK in wrap and clearConnections.
     */
    private static final ArrayList<Entry> CONNECTIONS = new ArrayList<>();

    private FTURLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URL url) throws IOException {
        return wrap(url.openConnection());
    }

    public static URLConnection openConnection(URL url, Proxy proxy) throws IOException {
        return wrap(url.openConnection(proxy));
    }

    public static void clearConnections() {
        synchronized (FTURLConnectionResourceReporter.LOCK) {
            CONNECTIONS.clear();
        }
    }

    /**
     * Walks the whole superclass chain and compares class names, so subclasses of the two named
     * adapter classes are also excluded without loading them.
     */
    public static boolean isExcludedAdapter(Class<?> connectionClass) {
        for (Class<?> type = connectionClass; type != null; type = type.getSuperclass()) {
            String name = type.getName();
            if (name.equals("okhttp3.internal.huc.OkHttpURLConnection")
                    || name.equals("okhttp3.internal.huc.OkHttpsURLConnection")) return true;
        }
        return false;
    }

    /**
     * Non-HTTP connections and existing wrappers come back unchanged, so wrapping twice is
     * harmless; any throwable also falls back to the raw connection.
     */
    public static URLConnection wrap(URLConnection connection) {
        if (!(connection instanceof HttpURLConnection)
                || connection instanceof FTHttpURLConnection) return connection;
        if (connection instanceof FTHttpsURLConnection) return connection;
        try {
            synchronized (FTURLConnectionResourceReporter.LOCK) {
                if (!enabled(connection.getURL()) || isExcludedAdapter(connection.getClass())) {
                    return connection;
                }
                Iterator<Entry> iterator = CONNECTIONS.iterator();
                while (iterator.hasNext()) {
                    Entry entry = iterator.next();
                    URLConnection source = entry.original.get();
                    // Entries whose original was collected are removed during the search.
                    if (source == null) iterator.remove();
                    else if (source == connection) {
                        // A live original whose wrapper was collected gets a new wrapper, reusing
                        // the delegate if still reachable and otherwise rebuilding it on the
                        // stored state.
                        URLConnection existing = entry.wrapper.get();
                        if (existing != null) return existing;
                        FTURLConnectionDelegate delegate = entry.delegate.get();
                        if (delegate == null) {
                            delegate = new FTURLConnectionDelegate(
                                    (HttpURLConnection) connection, entry.state
                            );
                            entry.delegate = new WeakReference<>(delegate);
                        }
                        URLConnection proxy = proxy((HttpURLConnection) connection, delegate);
                        entry.wrapper = new WeakReference<>(proxy);
                        return proxy;
                    }
                }
                // After the scan only entries with live originals remain; with 1000 of them, new
                // connections go untracked.
                if (CONNECTIONS.size() >= 1000) return connection;
                FTURLConnectionRequestState state = new FTURLConnectionRequestState(
                        connection.getURL().toString(),
                        FTURLConnectionResourceReporter.generation()
                );
                FTURLConnectionDelegate delegate = new FTURLConnectionDelegate(
                        (HttpURLConnection) connection, state
                );
                URLConnection proxy = proxy((HttpURLConnection) connection, delegate);
                CONNECTIONS.add(new Entry(connection, proxy, delegate, state));
                return proxy;
            }
        } catch (Throwable ignored) {
            return connection;
        }
    }

    /**
     * The proxy argument is ignored because the connection already exists.
     */
    public static URLConnection wrap(URLConnection connection, Proxy proxy) {
        return wrap(connection);
    }

    private static URLConnection proxy(
            HttpURLConnection connection,
            FTURLConnectionDelegate delegate
    ) {
        // HTTPS connections get their own wrapper so callers can still treat the result as an
        // HttpsURLConnection.
        if (connection instanceof HttpsURLConnection) {
            return new FTHttpsURLConnection((HttpsURLConnection) connection, delegate);
        }
        return new FTHttpURLConnection(connection, delegate);
    }

    /**
     * Tracking needs the reporter accepting, the SDK installed, RUM enabled and both resource
     * options on. Requests under the Datakit or Dataway endpoints, or any URL for which the
     * resource URL handler's isInTakeUrl returns true, are left untracked.
     */
    public static boolean enabled(URL url) {
        if (!FTURLConnectionResourceReporter.isAccepting() || !FTSdk.checkInstallState()
                || !FTRUMConfigManager.get().isRumEnable()) return false;
        FTRUMConfig config = FTRUMConfigManager.get().getConfig();
        if (!config.isEnableTraceUserResource() || !config.isEnableHttpURLConnectionResource()) {
            return false;
        }
        FTHttpConfigManager http = FTHttpConfigManager.get();
        return !underEndpoint(url, http.getDatakitUrl())
                && !underEndpoint(url, http.getDatawayUrl())
                && !config.getResourceUrlHandler().isInTakeUrl(url.toString());
    }

    /**
     * Compares protocol and host ignoring case, effective ports with the default port filled in,
     * and a path prefix ending at a segment boundary: endpoint path "/api" matches "/api" and
     * "/api/x" but not "/apix". An unparseable endpoint never matches.
     */
    private static boolean underEndpoint(URL url, String endpoint) {
        if (endpoint == null || endpoint.isEmpty()) return false;
        try {
            URL parsed = new URL(endpoint);
            int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
            int parsedPort = parsed.getPort() < 0
                    ? parsed.getDefaultPort() : parsed.getPort();
            String path = parsed.getPath();
            return parsed.getProtocol().equalsIgnoreCase(url.getProtocol())
                    && parsed.getHost().equalsIgnoreCase(url.getHost())
                    && port == parsedPort
                    && (url.getPath().equals(path)
                    || url.getPath().startsWith(path.endsWith("/") ? path : path + "/"));
        } catch (Exception ignored) {
            return false;
        }
    }
}
