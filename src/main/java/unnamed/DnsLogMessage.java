/*
 * Deferred log-text supplier: the DNS info and time are captured at construction, and the message
 * is built only when get() is called, through the parser method kind selects, 0 for one and any
 * other value for the bridge.
 */
package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSInfo;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserBridge;

public final class DnsLogMessage implements AVMDLLog.LogMessageSupplier {
    public final int kind;
    public final AVMDLDNSInfo info;
    public final long time;

    public DnsLogMessage(AVMDLDNSInfo info, long time, int kind) {
        this.kind = kind;
        this.info = info;
        this.time = time;
    }

    @Override
    public final String get() {
        switch (this.kind) {
            case 0:
                return AVMDLDNSParser.J(this.info, this.time);
            default:
                return AVMDLDNSParserBridge.f(this.info, this.time);
        }
    }
}
