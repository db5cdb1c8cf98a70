/*
 * Checks that FTURLConnectionInstrumentation turns HttpURLConnection requests into RUM resource
 * lines. A local server answers "hello" with 200 for any path and 404 for /missing, and the SDK's
 * datakit address is on the same server. Connections opened before RUM starts, or aimed at the
 * SDK's own address, come back unwrapped, and wrap returns one wrapper per raw connection. A
 * request read to the end, including an error body, yields exactly one resource line. The after
 * hook also clears the instrumentation's connections so they do not carry into the next test.
 */
package com.ft.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FTURLConnectionResourceTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            // The 404 still sends the five-byte body, which the second test reads through the
            // error stream.
            exchange.sendResponseHeaders(missing ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // base has no trailing slash. The SDK address is base plus /datakit, so the SDK's own
        // upload paths sit under that prefix.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        FTSdk.shutDown();
        FTURLConnectionInstrumentation.clearConnections();
        server.stop(0);
    }

    private static String read(URLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aRequestReadToTheEndIsRecordedOnceAsAResource() throws Exception {
        FTSdk sdk = FTSdk.install(FTSDKConfig.builder(base + "/datakit").setSyncIntervalMillis(60_000L));
        FTSdk.initRUMWithConfig(new FTRUMConfig().setEnableTraceUserResource(true));

        // A GET with status 200 and a 5-byte body is expected to give resource_size=5i, where the
        // trailing i marks an integer field.
        HttpURLConnection connection = (HttpURLConnection) FTURLConnectionInstrumentation.openConnection(new URL(base + "/hello"));
        assertEquals(200, connection.getResponseCode());
        assertEquals("hello", read(connection));
        connection.disconnect();

        List<String> lines = sdk.rumQueue().snapshot();
        // Reading the status, reading the body and disconnecting produce one line together, not
        // one per call.
        assertEquals(lines.toString(), 1, lines.size());
        String line = lines.get(0);
        assertTrue(line, line.startsWith("resource,"));
        assertTrue(line, line.contains("resource_method=GET") && line.contains("resource_status=200"));
        assertTrue(line, line.contains("resource_size=5i"));
    }

    @Test
    public void requestsToTheSdkItselfOrBeforeRumStartsAreLeftAlone() throws Exception {
        URL own = new URL(base + "/datakit/v1/write/rum");
        FTSdk sdk = FTSdk.install(FTSDKConfig.builder(base + "/datakit").setSyncIntervalMillis(60_000L));
        // RUM has not started yet, so the connection comes back without the FTHttpURLConnection
        // wrapper.
        URLConnection beforeRum = FTURLConnectionInstrumentation.openConnection(new URL(base + "/hello"));
        assertTrue(!(beforeRum instanceof FTHttpURLConnection));

        FTSdk.initRUMWithConfig(new FTRUMConfig().setEnableTraceUserResource(true));
        // This URL is under the SDK's own datakit address, so it stays unwrapped even with RUM
        // running.
        URLConnection toSdk = FTURLConnectionInstrumentation.openConnection(own);
        assertTrue(!(toSdk instanceof FTHttpURLConnection));
        URLConnection raw = new URL(base + "/missing").openConnection();
        URLConnection wrapped = FTURLConnectionInstrumentation.wrap(raw);
        // Wrapping the same raw connection twice returns the same wrapper, which keeps one record
        // per request.
        assertSame(wrapped, FTURLConnectionInstrumentation.wrap(raw));
        assertEquals(404, ((HttpURLConnection) wrapped).getResponseCode());
        ((HttpURLConnection) wrapped).getErrorStream().readAllBytes();
        ((HttpURLConnection) wrapped).disconnect();
        // The single line is the 404 request's; the two unwrapped connections add none.
        List<String> lines = sdk.rumQueue().snapshot();
        assertEquals(lines.toString(), 1, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("resource_status=404"));
    }
}
