/*
 * Forwards the ready callback's two views to one of two static methods of z, picked by the kind
 * fixed at construction. Kind 0 calls u, and every other kind calls t.
 */
package unnamed;

import com.sigmob.sdk.nativead.z;

public final class ReadyCallbackAdapter implements com.sigmob.sdk.mraid.h.b {
    public final int kind;

    public ReadyCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.sigmob.sdk.mraid.h.b
    public final void onReady(com.sigmob.sdk.mraid.v mraidView, com.sigmob.sdk.base.common.v baseView) {
        switch (this.kind) {
            case 0:
                z.u(mraidView, baseView);
                return;
            default:
                z.t(mraidView, baseView);
                return;
        }
    }
}
