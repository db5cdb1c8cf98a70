/*
 * Checks the headers added to QilinApiService calls. ApiServiceFactory is pointed at a loopback
 * HttpServer that records each request's headers and answers with a minimal code-0 envelope. start
 * installs a NetworkConfig for that server. stop puts back the factory saved at construction and
 * clears TabState.currentTabKey, because both are static state that other tests share.
 * fetchTenantUser makes one blocking call and returns the headers the server last saw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every call of an API interface that lists the header interceptor (here QilinApiService, through the program's
 * service factory) carries the app's identity headers, and the last active tab once the main page recorded one.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonHeadersTest {
    private HttpServer server;
    /**
     * The server's handler thread writes this and the test thread reads it, hence the
     * AtomicReference.
     */
    private final AtomicReference<Headers> received = new AtomicReference<>();
    /**
     * Saved before start replaces the factory, so stop can restore the program's own.
     */
    private final Object programFactory = ApiServiceFactory.factory.get();

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestHeaders());
            // A code-0 envelope with empty data, enough for the call to complete.
            byte[] body = "{\"code\":0,\"msg\":\"\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The port is read back from the bound address because it was only chosen at bind time.
        // The base URL ends in a slash.
        ApiServiceFactory.install(new NetworkConfig("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
    }

    @After
    public void stop() {
        ApiServiceFactory.factory.set(programFactory);
        TabState.currentTabKey = null;
        server.stop(0);
    }

    private Headers fetchTenantUser() throws Exception {
        QilinApiService api = (QilinApiService) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(QilinApiService.class));
        // The call's return value is ignored; only the headers the server recorded matter.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.fetchTenantUser(continuation));
        return received.get();
    }

    @Test
    public void requestsCarryTheAppHeadersAndTheLastTab() throws Exception {
        Headers first = fetchTenantUser();
        assertEquals("qilin", first.getFirst("app-from"));
        assertEquals("com.wh.yuyabo", first.getFirst("packageName"));
        assertEquals("ANDROID", first.getFirst("platform"));
        assertEquals("10", first.getFirst("versionCode"));
        assertEquals("1.0.7", first.getFirst("versionName"));
        // No tab has been recorded yet, because stop resets the key after every test, so the
        // header is absent.
        assertNull(first.getFirst("x-bs-last-active-tab"));

        // Setting the static key as the main page would; the next request made through the factory
        // carries it.
        TabState.currentTabKey = "earn";
        assertEquals("earn", fetchTenantUser().getFirst("x-bs-last-active-tab"));
    }
}
