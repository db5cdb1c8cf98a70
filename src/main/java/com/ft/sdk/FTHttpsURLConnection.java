/*
 * Wraps a real HttpsURLConnection with the same split as the plain-HTTP wrapper: connecting,
 * writing the body and reading the response go through an FTURLConnectionDelegate, while request
 * setup, plain getters and every TLS accessor go straight to the wrapped connection. Both fields
 * are set once in the constructor and are the only state the wrapper keeps. Its inherited
 * settings, such as its own socket factory and hostname verifier, are not read by these overrides,
 * so all TLS setup lands on the real connection.
 */
package com.ft.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;
import java.security.cert.Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * The HTTPS form of {@link FTHttpURLConnection}, so callers that cast to HttpsURLConnection keep
 * working.
 */
final class FTHttpsURLConnection extends HttpsURLConnection {
    /**
     * The HTTPS connection that carries the request; setup calls and all seven TLS methods at the
     * end act on it directly.
     */
    private final HttpsURLConnection connection;
    /**
     * Takes every connect, stream, header and response call; the wrapper never calls the real
     * connection for those itself.
     */
    private final FTURLConnectionDelegate delegate;

    FTHttpsURLConnection(HttpsURLConnection connection, FTURLConnectionDelegate delegate) {
        // HttpsURLConnection's constructor needs a URL, so the real one is handed up; getURL below
        // still reads it from the real connection.
        super(connection.getURL());
        this.connection = connection;
        this.delegate = delegate;
    }

    /**
     * Connecting starts the delegate path shared by every call down to getResponseMessage.
     */
    @Override public void connect() throws IOException { delegate.connect(); }
    /**
     * Disconnect follows the same path as connect.
     */
    @Override public void disconnect() { delegate.disconnect(); }
    @Override public Object getContent() throws IOException { return delegate.getContent(); }
    @Override public Object getContent(Class[] types) throws IOException { return delegate.getContent(types); }
    /**
     * Content metadata comes from the delegate, the same source as the body streams below.
     */
    @Override public String getContentEncoding() { return delegate.getContentEncoding(); }
    @Override public int getContentLength() { return delegate.getContentLength(); }
    @Override public long getContentLengthLong() { return delegate.getContentLengthLong(); }
    @Override public String getContentType() { return delegate.getContentType(); }
    @Override public long getDate() { return delegate.getDate(); }
    @Override public InputStream getErrorStream() { return delegate.getErrorStream(); }
    @Override public long getExpiration() { return delegate.getExpiration(); }
    /**
     * Every header read, including the typed forms with a fallback, asks the delegate; the
     * fallback is passed on unchanged.
     */
    @Override public String getHeaderField(int index) { return delegate.getHeaderField(index); }
    @Override public String getHeaderField(String name) { return delegate.getHeaderField(name); }
    @Override public long getHeaderFieldDate(String name, long fallback) { return delegate.getHeaderFieldDate(name, fallback); }
    @Override public int getHeaderFieldInt(String name, int fallback) { return delegate.getHeaderFieldInt(name, fallback); }
    @Override public String getHeaderFieldKey(int index) { return delegate.getHeaderFieldKey(index); }
    @Override public long getHeaderFieldLong(String name, long fallback) { return delegate.getHeaderFieldLong(name, fallback); }
    @Override public Map<String, List<String>> getHeaderFields() { return delegate.getHeaderFields(); }
    /**
     * Both bodies, the response here and the error stream above, are read through the delegate.
     */
    @Override public InputStream getInputStream() throws IOException { return delegate.getInputStream(); }
    @Override public long getLastModified() { return delegate.getLastModified(); }
    /**
     * Writing a request body needs doOutput true on the real connection beforehand, set through
     * setDoOutput below.
     */
    @Override public OutputStream getOutputStream() throws IOException { return delegate.getOutputStream(); }
    /**
     * The status code comes through the delegate; on an HttpURLConnection this is a point where
     * the request is sent if it has not been yet.
     */
    @Override public int getResponseCode() throws IOException { return delegate.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return delegate.getResponseMessage(); }
    /**
     * Calls from here to the end skip the delegate.
     */
    @Override public boolean usingProxy() { return connection.usingProxy(); }
    /**
     * The URL is read from the real connection, so it reports that connection's current value
     * rather than the one captured for super.
     */
    @Override public URL getURL() { return connection.getURL(); }
    /**
     * Setup calls such as the method and headers change only the real connection and, per
     * HttpURLConnection, belong before it connects; exceptions it throws pass through.
     */
    @Override public void setRequestMethod(String method) throws ProtocolException { connection.setRequestMethod(method); }
    @Override public String getRequestMethod() { return connection.getRequestMethod(); }
    @Override public void setRequestProperty(String key, String value) { connection.setRequestProperty(key, value); }
    @Override public void addRequestProperty(String key, String value) { connection.addRequestProperty(key, value); }
    @Override public String getRequestProperty(String key) { return connection.getRequestProperty(key); }
    @Override public Map<String, List<String>> getRequestProperties() { return connection.getRequestProperties(); }
    @Override public void setDoInput(boolean value) { connection.setDoInput(value); }
    @Override public boolean getDoInput() { return connection.getDoInput(); }
    @Override public void setDoOutput(boolean value) { connection.setDoOutput(value); }
    @Override public boolean getDoOutput() { return connection.getDoOutput(); }
    @Override public void setUseCaches(boolean value) { connection.setUseCaches(value); }
    @Override public boolean getUseCaches() { return connection.getUseCaches(); }
    /**
     * Timeout values in milliseconds go only to the real connection; zero there means wait without
     * limit, as the JDK defines.
     */
    @Override public void setConnectTimeout(int timeout) { connection.setConnectTimeout(timeout); }
    @Override public int getConnectTimeout() { return connection.getConnectTimeout(); }
    @Override public void setReadTimeout(int timeout) { connection.setReadTimeout(timeout); }
    @Override public int getReadTimeout() { return connection.getReadTimeout(); }
    @Override public void setInstanceFollowRedirects(boolean follow) { connection.setInstanceFollowRedirects(follow); }
    @Override public boolean getInstanceFollowRedirects() { return connection.getInstanceFollowRedirects(); }
    /**
     * A fixed or chunked streaming mode is chosen on the real connection and has to be set before
     * it connects.
     */
    @Override public void setChunkedStreamingMode(int chunkLength) { connection.setChunkedStreamingMode(chunkLength); }
    @Override public void setFixedLengthStreamingMode(int length) { connection.setFixedLengthStreamingMode(length); }
    @Override public void setFixedLengthStreamingMode(long length) { connection.setFixedLengthStreamingMode(length); }
    @Override public void setIfModifiedSince(long value) { connection.setIfModifiedSince(value); }
    @Override public long getIfModifiedSince() { return connection.getIfModifiedSince(); }
    @Override public void setAllowUserInteraction(boolean value) { connection.setAllowUserInteraction(value); }
    @Override public boolean getAllowUserInteraction() { return connection.getAllowUserInteraction(); }
    @Override public void setDefaultUseCaches(boolean value) { connection.setDefaultUseCaches(value); }
    @Override public boolean getDefaultUseCaches() { return connection.getDefaultUseCaches(); }
    /**
     * Permission and the text form come from the real connection, so printing the wrapper shows
     * the real connection.
     */
    @Override public Permission getPermission() throws IOException { return connection.getPermission(); }
    @Override public String toString() { return connection.toString(); }
    /**
     * TLS details exist only after the real connection's handshake; per HttpsURLConnection, the
     * cipher suite and certificate getters throw IllegalStateException before it connects.
     */
    @Override public String getCipherSuite() { return connection.getCipherSuite(); }
    @Override public Certificate[] getLocalCertificates() { return connection.getLocalCertificates(); }
    /**
     * SSLPeerUnverifiedException from the real connection reaches the caller when the server's
     * identity was not verified.
     */
    @Override public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException { return connection.getServerCertificates(); }
    /**
     * Hostname verifier and socket factory are set on the real connection, which uses them when it
     * connects, so they must be set before then.
     */
    @Override public void setHostnameVerifier(HostnameVerifier verifier) { connection.setHostnameVerifier(verifier); }
    @Override public HostnameVerifier getHostnameVerifier() { return connection.getHostnameVerifier(); }
    @Override public void setSSLSocketFactory(SSLSocketFactory factory) { connection.setSSLSocketFactory(factory); }
    @Override public SSLSocketFactory getSSLSocketFactory() { return connection.getSSLSocketFactory(); }
}
