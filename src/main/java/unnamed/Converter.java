/*
 * Declares a one-method conversion that maps an object value to another object.
 */
package unnamed;

public interface Converter {
    Object convert(Object value);
}
