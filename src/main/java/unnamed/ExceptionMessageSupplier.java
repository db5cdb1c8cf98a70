/*
 * Defers turning an exception into log text until a logger asks for it, serving two logger
 * interfaces from one object. kind picks the formatting helper: get covers the media loader's
 * supplier with kinds 0 to 2 plus a default, while get_2 covers the SDK logger's lazy value with
 * kinds 3, 4 and 9 plus a default.
 */
package unnamed;

import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.LocalDNSHosts;
import com.velrilio.gromore.AdapterProxy;
import com.velrilio.sdk.base.WMSDKConfig;
import com.velrilio.sdk.common.logger.LogFactory;

public final class ExceptionMessageSupplier implements AVMDLLog.LogMessageSupplier, LogFactory.ILazyValue {
    /**
     * Both methods switch on this one field, so a kind names different helpers in each; e.g. kind
     * 3 gives AdapterProxy.n in get_2 but LocalDNSHosts.a in get.
     */
    public final int kind;
    public final Exception error;

    /**
     * Argument order is exception first, then kind.
     */
    public ExceptionMessageSupplier(Exception exc, int i) {
        this.kind = i;
        this.error = exc;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public Object get_2() {
        Exception exc = this.error;
        switch (this.kind) {
            case 3:
                return AdapterProxy.n(exc);
            case 4:
                return com.velrilio.csj.AdapterProxy.privacyErrorLogText(exc);
            // Kinds 5-7 (csj/gromore native ads' own log lambdas) left out: no project file creates them.
            case 9:
                return WMSDKConfig.b(exc);
            default:
                // Any kind other than 3, 4 or 9, including 0 to 2, falls to WMSDKConfig.a.
                return WMSDKConfig.a(exc);
        }
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        Exception exc = this.error;
        switch (this.kind) {
            case 0:
                return AVMDLDNSParser.V(exc);
            case 1:
                return AVMDLURLFetcherBridge.g(exc);
            case 2:
                return AVMDLURLFetcherBridge.f(exc);
            default:
                // Kind 3 and every other kind above 2 end here.
                return LocalDNSHosts.a(exc);
        }
    }
}
