/*
 * Builds a log message only when get() is called, from a fetcher bridge and a request id stored at
 * construction. The mode chosen at construction picks which of two static bridge methods produces
 * the text.
 */
package unnamed;

import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLLog;

public final class BridgeLogMessage implements AVMDLLog.LogMessageSupplier {
    public final int mode;
    public final AVMDLURLFetcherBridge bridge;
    public final int requestId;

    public BridgeLogMessage(AVMDLURLFetcherBridge bridge, int requestId, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.requestId = requestId;
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public final String get() {
        int mode = this.mode;
        int requestId = this.requestId;
        AVMDLURLFetcherBridge bridge = this.bridge;
        // Mode 0 goes to c. Every other mode, not only 1, falls through to a.
        switch (mode) {
            case 0:
                return AVMDLURLFetcherBridge.c(bridge, requestId);
            default:
                return AVMDLURLFetcherBridge.a(bridge, requestId);
        }
    }
}
