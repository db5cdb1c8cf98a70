/*
 * Base for service methods, holding the Retrofit instance, the OkHttp call factory and a response
 * converter; subclasses implement invoke to produce a result from a request and call arguments.
 */
package unnamed;

import okhttp3.Call;

public abstract class HttpServiceMethod extends ServiceMethod {
    public final Retrofit retrofit;
    public final Call.Factory callFactory;
    public final Converter responseConverter;

    public HttpServiceMethod(
            Retrofit retrofit,
            Call.Factory callFactory,
            Converter responseConverter) {
        this.retrofit = retrofit;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    public abstract Object invoke(Request2 request, Object[] args);
}
