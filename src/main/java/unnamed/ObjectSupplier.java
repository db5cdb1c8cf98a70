/*
 * Supplies a value on demand for HomeRepository, by kind. Kind 0 reports whether the session still
 * matches a given key and identity snapshot. Kind 1 builds a HomeProductPagingSource for one tab.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ObjectSupplier implements Function0 {
    public final int kind;
    public final HomeRepository repository;
    public final String key;
    public final Object payload;

    /**
     * This constructor always makes kind 0, with an identity snapshot as the payload.
     */
    public ObjectSupplier(HomeRepository homeRepository, String str, HomeIdentitySnapshot homeIdentitySnapshot) {
        this.kind = 0;
        this.repository = homeRepository;
        this.key = str;
        this.payload = homeIdentitySnapshot;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeIdentitySnapshot homeIdentitySnapshot = (HomeIdentitySnapshot) this.payload;
                // A different key short-circuits before collectDeviceInfo runs. Otherwise the
                // collected info must equal the snapshot.
                return Boolean.valueOf(ObjectUtils.equal(this.repository.session.currentKey(), this.key) && ((AsterManager) this.repository.session.root).collectDeviceInfo().equals(homeIdentitySnapshot));
            default:
                // Each call builds a new paging source from the key, the tab's id, and the
                // repository's api and mediator.
                return new HomeProductPagingSource(this.key, ((HomeTab) this.payload).id, this.repository.api, this.repository.mediator);
        }
    }

    public ObjectSupplier(String str, HomeTab homeTab, HomeRepository homeRepository) {
        this.kind = 1;
        this.key = str;
        this.payload = homeTab;
        this.repository = homeRepository;
    }
}
