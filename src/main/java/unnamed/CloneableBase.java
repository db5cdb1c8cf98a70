/*
 * Abstract base with no members that only marks subclasses as Cloneable.
 */
package unnamed;

public abstract class CloneableBase implements Cloneable {
}
