/*
 * Builds a DNS log message only when get() is called, choosing one of five formatters by the type
 * code fixed at construction and passing it the stored DNS info.
 */
package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSInfo;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.IPCache;

public final class DnsLogMessage2 implements AVMDLLog.LogMessageSupplier {
    public final int type;
    public final AVMDLDNSInfo info;

    public DnsLogMessage2(int type, AVMDLDNSInfo info) {
        this.type = type;
        this.info = info;
    }

    @Override
    public final String get() {
        int type = this.type;
        AVMDLDNSInfo dnsInfo = this.info;
        switch (type) {
            case 0:
                return AVMDLDNSParser.N(dnsInfo);
            case 1:
                return AVMDLDNSParser.H(dnsInfo);
            case 2:
                return IPCache.c(dnsInfo);
            case 3:
                return IPCache.a(dnsInfo);
            // Any type outside 0 to 3, negatives included, falls through to IPCache.d.
            default:
                return IPCache.d(dnsInfo);
        }
    }
}
