/*
 * Supplies a log message string to AVMDLLog and builds the text only when get is called. The type
 * fixed at construction picks which static helper on AVMDLDNSParser or AVMDLHostProcessor formats
 * the message from the processor.
 */
package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLHostProcessor;

public final class HostLogMessageSupplier implements AVMDLLog.LogMessageSupplier {
    public final int type;
    public final AVMDLHostProcessor processor;

    public HostLogMessageSupplier(AVMDLHostProcessor processor, int type) {
        this.type = type;
        this.processor = processor;
    }

    @Override
    // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public final String get() {
        // Types 0 to 4 map to specific helpers; any other value falls through to
        // AVMDLHostProcessor.o.
        switch (this.type) {
            case 0:
                return AVMDLDNSParser.F(this.processor);
            case 1:
                return AVMDLDNSParser.o(this.processor);
            case 2:
                return AVMDLDNSParser.p(this.processor);
            case 3:
                return AVMDLHostProcessor.j(this.processor);
            case 4:
                return AVMDLHostProcessor.h(this.processor);
            default:
                return AVMDLHostProcessor.o(this.processor);
        }
    }
}
