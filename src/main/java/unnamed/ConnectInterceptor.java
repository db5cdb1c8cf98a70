/*
 * Opens an exchange for a call and hands the request on to the rest of the interceptor chain.
 * Under the call's lock it checks that the call is not released and that none of its body or
 * exchange flags are set. It then takes a connection from the call's finder, builds an HTTP/2 or
 * HTTP/1 codec for it, records the new Exchange on the call and marks both bodies open. Finally it
 * forwards the request through a copy of the chain that carries the exchange.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;

public final class ConnectInterceptor implements Interceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        RealCall realCall = realInterceptorChain.call;
        // Refuses to connect if any of these four flags is already set; the same lock later guards
        // setting the two body flags.
        synchronized (realCall) {
            if (realCall.released) {
                throw new IllegalStateException("released");
            }
            if (realCall.responseBodyOpen || realCall.requestBodyOpen || realCall.noMoreExchanges || realCall.expectMoreExchanges) {
                throw new IllegalStateException("Check failed.");
            }
        }
        ResourceProvider resourceProvider = realCall.exchangeFinder;
        resourceProvider.getClass();
        RealConnection primaryResource = resourceProvider.getPrimaryResource();
        OkHttpClient okHttpClient = realCall.client;
        primaryResource.getClass();
        okHttpClient.getClass();
        int i = realInterceptorChain.readTimeoutMillis;
        DynamicBinding dynamicBinding = primaryResource.binding;
        Http2Stream http2Stream = primaryResource.http2Stream;
        ExchangeCodec exchangeCodec;
        // A connection with an HTTP/2 stream gets the HTTP/2 codec and skips the timeouts below.
        // Otherwise the raw socket and its buffered source get the chain's read timeout and the
        // sink gets its write timeout, all before the HTTP/1 codec is built.
        if (http2Stream != null) {
            exchangeCodec = new Http2ExchangeCodec(okHttpClient, primaryResource, realInterceptorChain, http2Stream);
        } else {
            Socket socket = primaryResource.socket;
            socket.setSoTimeout(i);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            ((BufferedSource) dynamicBinding.secondary).timeout().timeout(i, timeUnit);
            ((BufferedSink) dynamicBinding.extra).timeout().timeout(realInterceptorChain.writeTimeoutMillis, timeUnit);
            exchangeCodec = new Http1ExchangeCodec(okHttpClient, primaryResource, dynamicBinding);
        }
        Exchange exchange = new Exchange(realCall, resourceProvider, exchangeCodec);
        realCall.exchange = exchange;
        realCall.interceptorScopedExchange = exchange;
        synchronized (realCall) {
            realCall.requestBodyOpen = true;
            realCall.responseBodyOpen = true;
        }
        if (realCall.canceled) {
            Preconditions2.fail("Canceled");
            return null;
        }
        return RealInterceptorChain.copy(realInterceptorChain, 0, exchange, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 2097149).proceed(realInterceptorChain.request);
    }
}
