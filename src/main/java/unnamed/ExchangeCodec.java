/*
 * Declares what an HTTP exchange needs from a protocol codec: write request headers and body, read
 * response headers, body and trailers, then flush, finish, cancel or hand over the socket.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Socket;
import okio.Source;

public interface ExchangeCodec {
    okhttp3.internal.http.ExchangeCodec.Carrier getCarrier();

    Sink createRequestBody(Request request, long contentLength);

    Source openResponseBodySource(Response response);

    void writeRequestHeaders(Request request)throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response response);

    Headers trailers();

    void flushRequest();

    void finishRequest();

    boolean isResponseComplete();

    void cancel();

    Socket openSocket();
}
