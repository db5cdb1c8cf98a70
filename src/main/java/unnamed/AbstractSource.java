/*
 * Base for an HTTP/1 response-body source that reads through the codec's buffered source and
 * shares the codec's state field. read forwards to that source; on an IOException it cancels the
 * stream allocation and closes out the response with empty trailers before rethrowing.
 * receiveHeaders moves the codec from state 5 to 6, stores the trailers and passes non-empty ones
 * to the client's cookie jar.
 */
package unnamed;

import java.io.IOException;

import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

public abstract class AbstractSource implements Source {

    public final ForwardingTimeout timeout;
    public final HttpUrl url;
    public final Http1ExchangeCodec codec;
    public boolean closed;

    public AbstractSource(Http1ExchangeCodec http1Codec, HttpUrl httpUrl) {
        httpUrl.getClass();
        url = httpUrl;
        codec = http1Codec;

        // Wraps the underlying source's timeout so reads through this source keep its deadlines;
        // receiveHeaders later hands this wrapper to detachTimeout.
        timeout = new ForwardingTimeout(((BufferedSource) codec.source.delegate).timeout());
    }

    public final void receiveHeaders(Headers headers) {
        headers.getClass();

        Http1ExchangeCodec http1Codec = codec;
        int i = http1Codec.state;
        // State 6 is set below once trailers are stored, so a repeat call, such as the one after a
        // failed read, returns at once.
        if (i == 6) {
            return;
        }
        // Any state other than 5 or 6 is reported through ErrorThrower instead of being finished.
        if (i != 5) {
            ErrorThrower.throwUnexpectedState(http1Codec.state, "state: ");
            return;
        }
        Http1ExchangeCodec.detachTimeout(http1Codec, timeout);

        http1Codec.state = 6;
        http1Codec.trailers = headers;
        // Cookies are saved only when headers are non-empty and both a client and its cookie jar
        // exist.
        if (headers.size() > 0) {
            OkHttpClient client = http1Codec.client;
            if (client == null) {
                return;
            }
            CookieJar jar = client.cookieJar();
            if (jar == null) {
                return;
            }
            CookieHelper.saveFromResponse(jar, url, headers);
        }
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Http1ExchangeCodec codec = this.codec;
        sink.getClass();

        try {
            return ((BufferedSource) codec.source.delegate).read(sink, byteCount);
        } catch (IOException e) {
            // Cancels first, then records empty trailers so the codec still reaches state 6, and
            // the original exception is rethrown unchanged.
            codec.streamAllocation.cancel();
            receiveHeaders(Http1ExchangeCodec.EMPTY_HEADERS);
            throw e;
        }
    }
}
