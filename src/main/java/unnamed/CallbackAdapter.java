/*
 * Adapts one delegate object to four callback interfaces: each method casts the delegate to the
 * type its call needs and passes it, with the arguments, to a static helper, so the delegate must
 * be of that type or the call throws ClassCastException.
 */
package unnamed;

import com.sigmob.sdk.nativead.z;

public final class CallbackAdapter implements
        com.meishu.sdk.core.utils.j0.j,
        com.meishu.sdk.core.webview.listener.c,
        com.sigmob.sdk.mraid.h.b,
        com.sigmob.sdk.mraid.h.e {
    public final Object delegate;

    public CallbackAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public void onReady(com.sigmob.sdk.mraid.v mraidObject, com.sigmob.sdk.base.common.v commonObject) {
        com.sigmob.sdk.base.views.v.a((com.sigmob.sdk.base.views.v) this.delegate, mraidObject, commonObject);
    }

    @Override
    public void a(boolean enabled) {
        com.meishu.sdk.core.webview.t.a((com.meishu.sdk.core.webview.h) this.delegate, enabled);
    }

    @Override
    public void useCustomCloseChanged(boolean useCustomClose) {
        z.q((z) this.delegate, useCustomClose);
    }

    @Override
    public String a() {
        return com.meishu.sdk.core.utils.n1.a((com.meishu.sdk.core.utils.n1) this.delegate);
    }
}
