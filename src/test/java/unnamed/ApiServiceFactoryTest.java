/*
 * Gets ConfigApi from ApiServiceFactory by its Kotlin class and calls it against BackendRule's
 * server. The suspending getConfig is called from Java through call, which wraps it in
 * runBlocking. mapData then turns each ApiResponse3 envelope into a PageEventInsert. On success
 * that is a PageEventPair whose first holds the data. On failure it is an ErrorResult carrying the
 * server's message as its exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wh.yuyabo.BackendRule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request through the program's own service factory (installed as the init stage installs it)
 * against the backend stand-in: code 0 carries the data, any other code comes back as the
 * envelope's failure without data.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceFactoryTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static <T> T call(kotlin.jvm.functions.Function1<Continuation<? super T>, Object> request) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> request.invoke((Continuation) continuation));
    }

    @Test
    public void configRequestThroughTheServiceFactory() throws Exception {
        // getService takes a KClass, so the Java class is converted first. The result is cast
        // because the factory hands back an untyped service.
        ConfigApi api = (ConfigApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(ConfigApi.class));

        ApiResponse3<CenterPubSystemConfigResp> found = call(c -> api.getConfig("app.earn.enabled", c));
        // With an identity mapping, the type of the result alone shows whether the envelope
        // counted as success.
        PageEventInsert success = found.mapData(data -> data);
        assertTrue(success instanceof PageEventPair);
        assertEquals("true", ((CenterPubSystemConfigResp) ((PageEventPair) success).first).toJson().getString("configValue"));

        // An unknown key makes the server answer with a non-zero code, so mapData yields an
        // ErrorResult whose message names the key and whose data is null.
        ApiResponse3<CenterPubSystemConfigResp> missing = call(c -> api.getConfig("no.such.key", c));
        PageEventInsert failure = missing.mapData(data -> data);
        assertTrue(failure instanceof ErrorResult);
        assertEquals("config not found: no.such.key", ((ErrorResult) failure).exception.getMessage());
        assertNull(((ErrorResult) failure).data);
    }
}
