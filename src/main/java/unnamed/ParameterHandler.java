package unnamed;

/** Applies one argument of an API method call to the request being built. */
public abstract class ParameterHandler {
    public abstract void apply(RequestBuilder requestBuilder, Object value);
}
