/*
 * Fills a request builder's body from one method parameter by running the stored converter on the
 * argument value.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class BodyConverter extends CommonUtils2 {
    public final Method method;
    public final int parameterIndex;
    public final Converter converter;

    public BodyConverter(Method method, int parameterIndex, Converter converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void apply(RequestBuilder builder, Object value) {
        int index = this.parameterIndex;
        Method method = this.method;
        // A null argument fails with an error that names the method and the parameter index.
        if (value == null) {
            throw ObjectUtils.parameterError(method, index, "Body parameter value must not be null.");
        }
        try {
            if (false) {
                throw new IOException();
            }
            // The converter's result must be a RequestBody. An IOException from it is rethrown
            // with the value in the message and the cause kept.
            builder.body = (RequestBody) this.converter.convert(value);
        } catch (IOException e) {
            throw ObjectUtils.parameterErrorWithCause(method, e, index, "Unable to convert " + value + " to RequestBody");
        }
    }
}
