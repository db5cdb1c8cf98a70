package unnamed;

import java.lang.reflect.Type;

/** Turns one call of an API method into what the method returns (a future, a flow...). */
public interface CallAdapter {
    /** The type the response body is converted to. */
    Type responseType();

    Object adapt(Request2 call);
}
