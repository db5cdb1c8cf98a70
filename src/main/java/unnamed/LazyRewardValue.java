/*
 * Adapts one stored object and flag to two callback interfaces; each callback casts the object to
 * a different type, so an instance only works through the interface that matches what it was built
 * with.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;

public final class LazyRewardValue implements LogFactory.ILazyValue, com.meishu.sdk.core.webview.h.c {
    public final Object source;
    public final boolean flag;

    public LazyRewardValue(Object obj, boolean z) {
        this.source = obj;
        this.flag = z;
    }

    @Override
    public void a(boolean z, int i) {
        com.meishu.sdk.core.webview.t.a((com.meishu.sdk.platform.ms.c) this.source, this.flag, z, i);
    }

    @Override
    public Object get_2() {
        return ((WMCustomRewardAdapter) this.source).a(this.flag);
    }
}
