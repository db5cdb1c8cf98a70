/*
 * Gives access to a primary and a secondary resource.
 */
package unnamed;

public interface ResourceProvider {
    t82 getPrimaryResource();

    SecondaryResource getSecondaryResource();
}
