/*
 * Abstract Callback with no members of its own, left for subclasses to complete.
 */
package unnamed;

public abstract class AbstractCallback implements Callback {

}
