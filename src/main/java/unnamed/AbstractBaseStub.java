/*
 * Abstract type that declares no members of its own and adds nothing to BaseRemoteService.
 */
package unnamed;

public abstract class AbstractBaseStub extends BaseRemoteService {
}
