/*
 * Runs API interfaces declared the way the app declares them against a local BackendServer that
 * picks a free port. Before each test, start builds a client with RetrofitBuilderHolder pointed at
 * that server and creates the EarnAndBanners proxy. The tests then drive its suspending methods
 * from Java through call, which runs each one inside runBlocking. After each test, stop shuts the
 * server so its sign-in state and port are not carried into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wh.yuyabo.stub.backend.BackendServer;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The API layer against the backend stand-in: annotation spellings become requests, suspending calls resume
 * with the parsed envelope, and a refused call comes back as the envelope's failure.
 */
public class ApiLayerTest {
    /** Declared as the app's API interfaces declare theirs (the spellings of BannerApi and QilinEarnApi). */
    interface EarnAndBanners {
        /**
         * Each method here uses a different annotation spelling. All three must be recognised as
         * requests for the calls below to reach the server.
         */
        @GetEndpoint("/app-api/promotion/banner/list-app")
        Object getBannerList(@QueryParameter("position") int position, Continuation<? super ApiResponse<List<BannerItem>>> continuation);

        @PostRequest("/app-api/qilin/earn/play/sign/checkin")
        Object checkin(Continuation<? super ApiResponse<Map<String, Object>>> continuation);

        @HttpGet("/app-api/qilin/earn/coin/wallet")
        Object wallet(@HeaderValue("Authorization") String authorization, Continuation<? super ApiResponse<Map<String, Object>>> continuation);
    }

    private BackendServer backend;
    private EarnAndBanners api;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl() reports the one it got.
        backend = BackendServer.start(0);
        api = new RetrofitBuilderHolder().baseUrl(backend.baseUrl()).build().create(EarnAndBanners.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Lets Java call a suspend method. runBlocking supplies the continuation, and the lambda hands
     * it to the interface method. The coroutine's final value is then cast to T unchecked, so a
     * wrong type argument only fails where the result is used.
     */
    private static <T> T call(kotlin.jvm.functions.Function1<Continuation<? super T>, Object> request) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> request.invoke((Continuation) continuation));
    }

    @Test
    public void suspendingCallReturnsParsedBanners() throws Exception {
        ApiResponse<List<BannerItem>> response = call(c -> api.getBannerList(1, c));

        assertTrue(response.isSuccess());
        assertEquals(2, response.data.size());
        BannerItem first = response.data.get(0);
        assertEquals(Long.valueOf(1), first.getId());
        assertEquals("春季健康讲座", first.getTitle());
        assertEquals(Long.valueOf(101), first.getTargetId());
    }

    @Test
    public void refusedCallComesBackAsEnvelopeFailure() throws Exception {
        // The first check-in is accepted and the second is refused with 1001, so the same call
        // returns two different envelopes and the order of these two lines matters.
        ApiResponse<Map<String, Object>> first = call(c -> api.checkin(c));
        ApiResponse<Map<String, Object>> second = call(c -> api.checkin(c));

        assertEquals(Integer.valueOf(0), first.code);
        assertEquals(Integer.valueOf(1001), second.code);
        assertEquals("already signed in today", second.message);
        assertNull(second.data);

        // A token the server never issued is answered with code 401 inside the envelope, and the
        // call does not throw.
        ApiResponse<Map<String, Object>> unknownToken = call(c -> api.wallet("Bearer not-issued", c));
        assertEquals(Integer.valueOf(401), unknownToken.code);
    }
}
