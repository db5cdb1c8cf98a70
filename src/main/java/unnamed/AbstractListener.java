/*
 * Abstract base class that implements VideoPlayEffect and adds no members of its own.
 */
package unnamed;

public abstract class AbstractListener implements VideoPlayEffect {
}
