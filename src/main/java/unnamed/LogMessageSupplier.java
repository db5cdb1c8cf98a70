/*
 * Adapter that serves two interfaces at once. get() returns the string of one static no-argument
 * method on AVMDLDNSParser, AVMDLDNSParserBridge or AVMDLHostProcessor, chosen by caseId.
 * onAddExtra ignores caseId and hands its argument to AdActivity.d.
 */
package unnamed;

import com.sigmob.sdk.base.common.AdActivity;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserBridge;
import com.ss.mediakit.net.AVMDLHostProcessor;

public final class LogMessageSupplier
implements AVMDLLog.LogMessageSupplier,
com.sigmob.sdk.base.common.ad.a_2 {
    /**
     * Fixed at construction; ids 0 to 22 map to AVMDLDNSParser, 23 to AVMDLDNSParserBridge, and 24
     * to 27 to AVMDLHostProcessor.
     */
    public final int caseId;

    public LogMessageSupplier(int n) {
        this.caseId = n;
    }

    /**
     * Same call for every caseId; the object is forwarded unchanged.
     */
    @Override
    public void onAddExtra(Object object) {
        AdActivity.d(object);
    }

    /**
     * Each call runs the selected method again, so the string is not cached here and can differ
     * between calls.
     */
    @Override
    public String get() {
        switch (this.caseId) {
            case 0: {
                return AVMDLDNSParser.R();
            }
            case 1: {
                return AVMDLDNSParser.d();
            }
            case 2: {
                return AVMDLDNSParser.l();
            }
            case 3: {
                return AVMDLDNSParser.L();
            }
            case 4: {
                return AVMDLDNSParser.G();
            }
            case 5: {
                return AVMDLDNSParser.P();
            }
            case 6: {
                return AVMDLDNSParser.r();
            }
            case 7: {
                return AVMDLDNSParser.e();
            }
            case 8: {
                return AVMDLDNSParser.f();
            }
            case 9: {
                return AVMDLDNSParser.M();
            }
            case 10: {
                return AVMDLDNSParser.a();
            }
            case 11: {
                return AVMDLDNSParser.X();
            }
            case 12: {
                return AVMDLDNSParser.Y();
            }
            case 13: {
                return AVMDLDNSParser.D();
            }
            case 14: {
                return AVMDLDNSParser.z();
            }
            case 15: {
                return AVMDLDNSParser.W();
            }
            case 16: {
                return AVMDLDNSParser.I();
            }
            case 17: {
                return AVMDLDNSParser.n();
            }
            case 18: {
                return AVMDLDNSParser.T();
            }
            case 19: {
                return AVMDLDNSParser.m();
            }
            case 20: {
                return AVMDLDNSParser.C();
            }
            case 21: {
                return AVMDLDNSParser.t();
            }
            case 22: {
                return AVMDLDNSParser.U();
            }
            case 23: {
                return AVMDLDNSParserBridge.i();
            }
            case 24: {
                return AVMDLHostProcessor.b();
            }
            case 25: {
                return AVMDLHostProcessor.u();
            }
            case 26: {
                return AVMDLHostProcessor.e();
            }
            case 27: {
                return AVMDLHostProcessor.t();
            }
            // Any id outside 0 to 27, including a negative one, ends up in this case.
            default: {
                return AVMDLHostProcessor.p();
            }
        }
    }
}
