/*
 * A concrete BaseFactory that adds nothing of its own.
 */
package unnamed;

public final class DefaultFactory extends BaseFactory {
}
