/*
 * Function0 that calls one of two static OkioStorage helpers on the held storage: caseId 0 picks
 * a, and any other id picks b.
 */
package unnamed;

import androidx.datastore.core.okio.OkioStorage;

import kotlin.jvm.functions.Function0;

public final class OkioStorageInvoker implements Function0 {
    public final int caseId;
    public final OkioStorage storage;

    public OkioStorageInvoker(OkioStorage okioStorage, int n) {
        this.caseId = n;
        this.storage = okioStorage;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                return OkioStorage.a(this.storage);
            }
            default: {
                return OkioStorage.b(this.storage);
            }
        }
    }
}
