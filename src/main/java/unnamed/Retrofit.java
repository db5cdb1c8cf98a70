/*
 * Builds a dynamic proxy for a service interface. Each method is parsed once into a
 * RequestTemplate, cached by Method, and filled with the call's arguments to make an OkHttp
 * request. A plain method executes the call on the calling thread and has Gson convert the body
 * into the method's return type. A method with a trailing Continuation instead enqueues the call
 * and returns the suspended marker, and later resumes the continuation with the converted value or
 * a failure. Non-success statuses become IOExceptions on both paths.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an API interface into calls: each method's annotations give the request, its JSON
 * response is parsed into the declared type. A method whose last parameter is a continuation
 * suspends until the response (or the failure) arrives.
 */
public final class Retrofit {
    public final HttpUrl baseUrl;
    public final Call.Factory callFactory;
    public final Gson gson;
    /**
     * Proxy calls can arrive from several threads. computeIfAbsent on a ConcurrentHashMap builds
     * each method's template at most once.
     */
    private final Map<Method, RequestTemplate> templates = new ConcurrentHashMap<>();

    public Retrofit(HttpUrl baseUrl, Call.Factory callFactory, Gson gson) {
        this.baseUrl = baseUrl;
        this.callFactory = callFactory;
        this.gson = gson;
    }

    public final <T> T create(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) -> {
            // toString, equals and hashCode run on this Retrofit itself rather than being turned
            // into requests.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // A no-argument method gets null args from the proxy, so an empty array keeps the
            // index math in invoke valid.
            return invoke(method, args == null ? new Object[0] : args);
        });
    }

    private Object invoke(Method method, Object[] args) throws IOException {
        RequestTemplate template = this.templates.computeIfAbsent(method, RequestTemplate::new);
        int last = args.length - 1;
        // A suspend function receives its Continuation as the last argument, and passing last as
        // the count keeps it out of the template. Example: three args ending in a continuation
        // give last 2, so the template sees two arguments.
        boolean suspending = last >= 0 && args[last] instanceof Continuation;
        Request request = template.build(this.baseUrl, this.gson, args, suspending ? last : args.length);
        Call call = this.callFactory.newCall(request);
        if (!suspending) {
            // try-with-resources closes the response once conversion has finished or thrown.
            try (Response response = call.execute()) {
                return responseConverter(method.getGenericReturnType()).convert(checkBody(response));
            }
        }
        ResponseConverter converter = responseConverter(resultType(method.getGenericParameterTypes()[last]));
        // intercepted wraps the continuation with its dispatcher, so resumeWith from OkHttp's
        // callback thread resumes the coroutine on its own dispatcher.
        Continuation continuation = IntrinsicsKt.intercepted((Continuation) args[last]);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try (Response closing = response) {
                    result = converter.convert(checkBody(closing));
                } catch (Throwable failure) {
                    // Conversion errors and non-success statuses resume the coroutine with a
                    // failure, so the suspended caller sees them thrown.
                    result = ResultKt.createFailure(failure);
                }
                continuation.resumeWith(result);
            }

            @Override
            public void onFailure(Call call, IOException failure) {
                continuation.resumeWith(ResultKt.createFailure(failure));
            }
        });
        // Returning COROUTINE_SUSPENDED tells the caller that the result will arrive through the
        // continuation later.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private static ResponseBody checkBody(Response response) throws IOException {
        // Any status outside 200–299 throws. For example, a 404 becomes an IOException starting
        // "HTTP 404" followed by the server's reason text.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return response.body();
    }

    /**
     * The T of a continuation parameter declared as {@code Continuation<? super T>}.
     */
    static Type resultType(Type continuationType) {
        if (continuationType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) continuationType).getActualTypeArguments()[0];
            if (argument instanceof WildcardType) {
                WildcardType wildcard = (WildcardType) argument;
                // Example: Continuation<? super User> has the lower bound User, which is returned.
                // A bare ? falls back to its upper bound, Object, and a raw Continuation also
                // gives Object.
                return wildcard.getLowerBounds().length > 0 ? wildcard.getLowerBounds()[0] : wildcard.getUpperBounds()[0];
            }
            return argument;
        }
        return Object.class;
    }

    public final ResponseConverter responseConverter(Type type) {
        // Reads the body as a character stream and lets Gson map it to the given type, which may
        // be generic.
        return body -> this.gson.fromJson(((ResponseBody) body).charStream(), type);
    }
}
