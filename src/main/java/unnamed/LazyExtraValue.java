/*
 * Pairs a key and a value with a kind. get_2 ignores kind and always passes key and value to
 * WMCustomNativeAdDataEvent.a. onAddExtra uses kind to pick one of three static calls, each given
 * key, value and the supplied object.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

public final class LazyExtraValue implements LogFactory.ILazyValue, com.sigmob.sdk.base.common.ad.a_2 {
    public final int kind;
    public final String key;
    public final String value;

    public LazyExtraValue(String str, String str2, int i) {
        this.kind = i;
        this.key = str;
        this.value = str2;
    }

    @Override
    public Object get_2() {
        return WMCustomNativeAdDataEvent.a(this.key, this.value);
    }

    @Override
    public void onAddExtra(Object obj) {
        int i = this.kind;
        String str = this.key;
        String str2 = this.value;
        switch (i) {
            case 1:
                com.sigmob.sdk.base.common.o.c(str, str2, obj);
                return;
            case 2:
                com.sigmob.sdk.base.common.o.d(str, str2, obj);
                return;
            // Kind 0, and any value other than 1 or 2, takes this call.
            default:
                com.sigmob.sdk.base.common.q.g(str, str2, obj);
                return;
        }
    }
}
