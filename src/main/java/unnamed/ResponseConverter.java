package unnamed;

/**
 * Converts a response body into the declared result type.
 */
public interface ResponseConverter extends Converter {
}
