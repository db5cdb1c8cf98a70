/*
 * Callback object that serves two interfaces with the same pair of ints. get builds a log message
 * through one of three AVMDLDNSParser helpers picked by kind. onAddExtra forwards both ints and
 * the given object to a static helper.
 */
package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;

public final class LogMessageSupplier2 implements AVMDLLog.LogMessageSupplier, com.sigmob.sdk.base.common.ad.a_2 {
    public final int kind;
    public final int arg1;
    public final int arg2;

    /**
     * The parameter order is (arg1, arg2, kind), not the field order. kind 0 picks u, 1 picks O,
     * and any other value picks E.
     */
    public LogMessageSupplier2(int arg1, int arg2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public String get() {
        int kind = this.kind;
        int arg1 = this.arg1;
        int arg2 = this.arg2;
        switch (kind) {
            case 0:
                return AVMDLDNSParser.u(arg1, arg2);
            case 1:
                return AVMDLDNSParser.O(arg1, arg2);
            default:
                return AVMDLDNSParser.E(arg1, arg2);
        }
    }

    @Override
    public void onAddExtra(Object obj) {
        com.sigmob.sdk.nativead.e.n(this.arg1, this.arg2, obj);
    }
}
