/*
 * Abstract TenantEvent base class; it declares no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements TenantEvent {
}
