/*
 * Runs the FT SDK against an in-process HTTP receiver that records each upload's path and body
 * while its status is 200. One test binds a user, tracks a click and flushes, then checks the RUM
 * line and an empty queue. The other makes the receiver answer 500, checks that the log line stays
 * queued, restores 200 and checks that shutDown sends the line and that later logs are dropped.
 */
package com.ft.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FTSdkUploadTest {
    private HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * The field is volatile because the handler reads it on the server's thread while the tests
     * change it.
     */
    private volatile int status = 200;

    @Before
    public void startReceiver() throws Exception {
        // Port 0 takes a free port, and install() reads the actual port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Uploads answered with an error status are not recorded, so received holds only
                // uploads the SDK saw succeed.
                if (status == 200) received.add(exchange.getRequestURI().getPath() + "\n" + out.toString(StandardCharsets.UTF_8));
            }
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        FTSdk.shutDown();
        server.stop(0);
    }

    private FTSdk install() {
        return FTSdk.install(FTSDKConfig.builder("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .setServiceName("yuyabo").setSyncIntervalMillis(60_000L));
    }

    @Test
    public void aClickIsRecordedForTheBoundUserAndUploadedToTheRumPath() {
        FTSdk sdk = install();
        FTSdk.bindRumUserData("u42");
        View button = new View(RuntimeEnvironment.getApplication());
        FTAutoTrack.trackViewOnClick(FTSdkUploadTest.class, button);
        // The flush has finished uploading when it returns, since the assertions follow with no
        // waiting.
        sdk.flush();
        assertEquals(1, received.size());
        String upload = received.get(0);
        assertTrue(upload, upload.startsWith("/v1/write/rum\naction,"));
        assertTrue(upload, upload.contains("action_type=click"));
        assertTrue(upload, upload.contains("action_source=FTSdkUploadTest"));
        assertTrue(upload, upload.contains("userid=u42"));
        assertEquals(0, sdk.rumQueue().size());
    }

    @Test
    public void aFailedUploadKeepsTheEventsForTheNextRoundAndShutdownFlushes() {
        FTSdk sdk = install();
        FTSdk.addLog("first", "info");
        status = 500;
        sdk.flush();
        assertEquals(0, received.size());
        // The round answered with 500 leaves the line in the queue for the next upload.
        assertEquals(1, sdk.logQueue().size());
        status = 200;
        // Shutting down performs a last upload, which the receiver now accepts.
        FTSdk.shutDown();
        assertEquals(1, received.size());
        assertTrue(received.get(0), received.get(0).startsWith("/v1/write/logging\n"));
        assertTrue(received.get(0).contains("message=\"first\""));
        FTSdk.addLog("after shutdown", "info");
        // After shutdown, addLog no longer queues on the old instance.
        assertEquals(0, sdk.logQueue().size());
    }
}
