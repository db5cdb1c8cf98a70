package unnamed;

import androidx.constraintlayout.core.state.Interpolator;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLHostProcessor;
import com.ss.mediakit.net.HTTPDNS;
import com.ss.mediakit.net.IPCache;
import com.velrilio.gdt.GdtDownloadDialog;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.Preconditions;
import com.velrilio.sdk.host.spec.ProxyActivity;
import com.velrilio.sigmob.AdapterProxy;
import com.velrilio.sigmob.SplashAdAdapter;

/**
 * One class serves four callback interfaces. kind selects the static target, and each interface
 * method reacts only to its own kinds.
 */
public final class StringArgDispatcher implements AVMDLLog.LogMessageSupplier, LogFactory.ILazyValue,
        com.sigmob.sdk.base.common.ad.a_2, Interpolator {
    public final int kind;
    public final String argument;

    public StringArgDispatcher(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public Object get_2() {
        int i = this.kind;
        String str = this.argument;
        // Kinds 10–12 and 20–24 are mapped explicitly. Any other kind reaches
        // SplashAdAdapter.a.
        switch (i) {
            case 10:
                return AdapterProxy.a(str);
            case 11:
                return AdapterProxy.b(str);
            case 12:
                return GdtDownloadDialog.b(str);
            case 20:
                return Preconditions.d(str);
            case 21:
                return Preconditions.c(str);
            case 22:
                return Preconditions.a(str);
            case 23:
                return Preconditions.b(str);
            case 24:
                return ProxyActivity.c(str);
            // Kinds 15, 19 and 25 to 27: the Sigmob interstitial's, the plugin host's and the
            // reward adapters' own log lambdas, left out: no project file creates their kinds.
            case 15:
            case 19:
            case 25:
            case 26:
            case 27:
                throw new IllegalStateException("StringArgDispatcher kind " + i);
            default:
                return SplashAdAdapter.a(str);
        }
    }

    // ConstraintLayout's own lambda (a transition's easing), left out: no project file creates its kind.
    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        throw new IllegalStateException("StringArgDispatcher kind " + this.kind);
    }

    // Kinds 16, 17 and the rest here: Sigmob's own lambdas (its market receiver's extras), left
    // out: no project file creates their kinds.
    @Override // com.sigmob.sdk.base.common.ad.a_2
    public void onAddExtra(Object obj) {
        throw new IllegalStateException("StringArgDispatcher kind " + this.kind);
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        int i = this.kind;
        String str = this.argument;
        // Kinds 0–9 and 13 are mapped explicitly. Any other kind, including those meant for get_2,
        // falls through to IPCache.e.
        switch (i) {
            case 0:
                return AVMDLDNSParser.K(str);
            case 1:
                return AVMDLDNSParser.j(str);
            case 2:
                return AVMDLHostProcessor.n(str);
            case 3:
                return AVMDLHostProcessor.f(str);
            case 4:
                return AVMDLLog.f(str);
            case 5:
                return AVMDLLog.c(str);
            case 6:
                return AVMDLLog.b(str);
            case 7:
                return AVMDLLog.d(str);
            case 8:
                return AVMDLLog.e(str);
            case 9:
                return AVMDLLog.a(str);
            case 13:
                return HTTPDNS.c(str);
            default:
                return IPCache.e(str);
        }
    }
}
