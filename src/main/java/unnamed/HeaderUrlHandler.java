/*
 * Applies one method argument to a request being built. Kind 0 merges a Headers value into the
 * request's header builder. Any other kind sets the relative URL from the value's toString. method
 * and index are used only to label the error thrown when the argument is null, and both kinds
 * throw on null.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;

public final class HeaderUrlHandler extends ParameterHandler {
    public final int kind;
    public final Method method;
    public final int index;

    public HeaderUrlHandler(Method method, int index, int i) {
        this.kind = i;
        this.method = method;
        this.index = index;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        int i;
        int i2 = this.kind;
        i = this.index;
        Method method = this.method;
        switch (i2) {
            case 0:
                Headers headers = (Headers) obj;
                if (headers != null) {
                    requestBuilder.headersBuilder.addAll(headers);
                    return;
                } else {
                    // The error names the method and the argument's position, so the bad parameter
                    // can be found.
                    throw ObjectUtils.parameterError(method, i, "Headers parameter must not be null.");
                }
            default:
                if (obj != null) {
                    // Any object type is accepted, because only its toString is used.
                    requestBuilder.relativeUrl = obj.toString();
                    return;
                }
                throw ObjectUtils.parameterError(method, i, "@Url parameter is null.");
        }
    }
}
