/*
 * Empty abstract subclass of BaseRemoteService that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseCompat extends BaseRemoteService {
}
