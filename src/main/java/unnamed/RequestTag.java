package unnamed;

import java.lang.reflect.Method;

/** The tag a service call puts on its request: the API interface and the method that made it. */
public final class RequestTag {
    public final Class declaringType;
    public final Method method;

    public RequestTag(Class declaringType, Method method) {
        this.declaringType = declaringType;
        this.method = method;
    }
}
