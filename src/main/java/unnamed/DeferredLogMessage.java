/*
 * Stores a log id, tag and detail. get hands all three to HTTPDNSHosts.c, and get_2 hands them to
 * WMCustomNativeAdDataEvent.a, each returning what that call produces. The two constructors differ
 * only in parameter order and fill the same fields.
 */
package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.HTTPDNSHosts;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

public final class DeferredLogMessage implements AVMDLLog.LogMessageSupplier, LogFactory.ILazyValue {

    public final String logTag;

    public final String logDetail;

    public final long logId;

    public DeferredLogMessage(long logId, String logTag, String logDetail) {
        this.logTag = logTag;
        this.logDetail = logDetail;
        this.logId = logId;
    }

    public DeferredLogMessage(String logTag, String logDetail, long logId) {
        this.logTag = logTag;
        this.logDetail = logDetail;
        this.logId = logId;
    }

    @Override
    public String get() {
        return HTTPDNSHosts.c(logId, logTag, logDetail);
    }

    @Override
    public Object get_2() {
        return WMCustomNativeAdDataEvent.a(logId, logTag, logDetail);
    }
}
