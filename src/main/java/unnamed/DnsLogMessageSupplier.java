/*
 * Builds a log message lazily for the AVMDL logger. It delegates to one of four static formatters,
 * picked by the source index given at construction, and applies it to the stored DNS parser
 * listener.
 */
package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserBridge;
import com.ss.mediakit.net.AVMDLDNSParserListener;

public final class DnsLogMessageSupplier implements AVMDLLog.LogMessageSupplier {
    public final int source;
    public final AVMDLDNSParserListener listener;
    public DnsLogMessageSupplier(AVMDLDNSParserListener aVMDLDNSParserListener, int i) {
        this.source = i;
        this.listener = aVMDLDNSParserListener;
    }
    @Override
    public final String get() {
        // Any source other than 0, 1 or 2 selects AVMDLDNSParserBridge.j.
        switch (this.source) {
            case 0:
                return AVMDLDNSParser.v(this.listener);
            case 1:
                return AVMDLDNSParser.Q(this.listener);
            case 2:
                return AVMDLDNSParserBridge.a(this.listener);
            default:
                return AVMDLDNSParserBridge.j(this.listener);
        }
    }
}
