/*
 * Runs one call of an API method. The first time the OkHttp call is needed, its request is built
 * from the method's RequestTemplate, the arguments and the configured base URL, then cached.
 * enqueue runs that call asynchronously, turns the status into an ApiResponse and converts the
 * body only on success. Problems building the request or converting the body reach the callback's
 * onFailure instead of being thrown. cancel may come before or after enqueue.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One call of an API method: its request is built from the method's template and arguments on
 * the app's base URL, run once on the call factory, and its body converted; the callback gets the
 * HTTP response and the converted body in an ApiResponse.
 */
public final class Request2 implements HttpCall {
    public final RequestTemplate requestFactory;
    public final Object instance;
    public final Object[] args;
    public final Call.Factory callFactory;
    public final ResponseConverter responseConverter;
    /**
     * Built lazily and at most once. Reads and writes hold this object's lock.
     */
    private Call rawCall;
    /**
     * Volatile because cancel may run on a different thread from enqueue.
     */
    private volatile boolean canceled;

    public Request2(RequestTemplate requestFactory, Object instance, Object[] args, Call.Factory callFactory, ResponseConverter responseConverter) {
        this.requestFactory = requestFactory;
        this.instance = instance;
        this.args = args;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    private synchronized Call rawCall() {
        if (this.rawCall == null) {
            // A suspending method's continuation is not one of the request's arguments.
            int count = this.args.length > 0 && this.args[this.args.length - 1] instanceof kotlin.coroutines.Continuation ? this.args.length - 1 : this.args.length;
            // A new NetworkConfig supplies the base URL each time a request is built. The Gson
            // used for bodies names fields with ANNOTATED_NAMES.
            Request request = this.requestFactory.build(HttpUrl.get(new NetworkConfig().baseUrl),
                    new GsonBuilder().setFieldNamingStrategy(RetrofitBuilderHolder.ANNOTATED_NAMES).create(), this.args, count);
            this.rawCall = this.callFactory.newCall(request);
        }
        return this.rawCall;
    }

    @Override
    public void enqueue(HttpCallback callback) {
        Call call;
        try {
            // An exception from building the request, such as a missing parameter annotation, goes
            // to the callback, and the call is not enqueued.
            call = rawCall();
        } catch (Throwable failure) {
            callback.onFailure(this, failure);
            return;
        }
        // If cancel came before the raw call existed, it only set the flag. The call is cancelled
        // here, before it is enqueued, so that cancel still takes effect.
        if (this.canceled) {
            call.cancel();
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response still goes to onResponse, with its code and message and a
                // null body.
                ApiResponse result = new ApiResponse(response.code(), response.message(), null);
                result.rawResponse = response;
                // Try-with-resources closes the response once the body is converted or skipped.
                try (Response closing = response) {
                    if (closing.isSuccessful() && closing.body() != null) {
                        result.body = Request2.this.responseConverter.convert(closing.body());
                    }
                } catch (Throwable failure) {
                    // A conversion failure is reported instead of onResponse, never as well as it.
                    callback.onFailure(Request2.this, failure);
                    return;
                }
                callback.onResponse(Request2.this, result);
            }

            @Override
            public void onFailure(Call call, IOException failure) {
                callback.onFailure(Request2.this, failure);
            }
        });
    }

    @Override
    public void cancel() {
        // The flag is set before the raw call is read, so an enqueue that has not built its call
        // yet still sees the cancellation.
        this.canceled = true;
        Call call;
        synchronized (this) {
            call = this.rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public Request request() {
        // This may build the raw call, so it can throw the same build errors that enqueue reports.
        return rawCall().request();
    }

    @Override
    public Request2 clone() {
        // The copy shares the template, arguments and factories. It starts with no raw call and is
        // not cancelled, even if this call is.
        return new Request2(this.requestFactory, this.instance, this.args, this.callFactory, this.responseConverter);
    }
}
