/*
 * A Provider that only holds the OwnerRef given at construction and declares no methods of its
 * own.
 */
package unnamed;

public final class ScopedProvider implements Provider {

    public final OwnerRef owner;

    public ScopedProvider(OwnerRef ownerRef) {
        this.owner = ownerRef;
    }
}
