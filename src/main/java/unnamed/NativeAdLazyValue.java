/*
 * Deferred log value holding two long numbers: get_2 builds the message only when asked, through
 * the native ad video progress formatter for kind 0 and through b.a for any other kind.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

public final class NativeAdLazyValue implements LogFactory.ILazyValue {
    public final int kind;
    public final long second;
    public final long third;

    public NativeAdLazyValue(long j, long j2, int i) {
        this.kind = i;
        this.second = j;
        this.third = j2;
    }

    @Override
    public final Object get_2() {
        switch (this.kind) {
            case 0:
                return WMCustomNativeAdDataEvent.videoProgressLog(this.second, this.third);
            default:
                return com.velrilio.sdk.b.a(this.second, this.third);
        }
    }
}
