/*
 * One callback object serving three interfaces. As a lazy log value, kind chooses which ad-adapter
 * or host helper supplies the value; as a Room auto-closer clock it reports uptime; as an insets
 * listener it pads the view's bottom for the keyboard and navigation bar. A static helper builds
 * and throws the error for a fragment already attached to a FragmentManager.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.room.support.AutoCloser;

import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity;
import com.velrilio.gromore.AdapterProxy;
import com.velrilio.meishu.BannerAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.Athena;

public final class WindowInsetsHandler implements LogFactory.ILazyValue, OnApplyWindowInsetsListener, AutoCloser.Watch {
    /**
     * Read only by get_2; the clock and the insets listener act the same for every kind.
     */
    public final int kind;

    public WindowInsetsHandler(int i) {
        this.kind = i;
    }

    /**
     * Always throws; the message is str, then the fragment's text, then the fixed suffix.
     */
    public static void throwAlreadyAttached(Fragment fragment, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public Object get_2() {
        // Kinds 18, 19 and 22 to 24 have no case, so like negative or larger values they reach the
        // default.
        switch (this.kind) {
            case 0:
                // Unqualified AdapterProxy is the imported gromore one, used for kinds 0, 6, 8 and
                // 11.
                return AdapterProxy.p();
            case 1:
                return com.velrilio.meishu.AdapterProxy.i();
            case 2:
                return com.velrilio.sigmob.AdapterProxy.c();
            case 3:
                return com.velrilio.csj.AdapterProxy.m();
            case 4:
                return com.velrilio.sigmob.AdapterProxy.g();
            case 5:
                return com.velrilio.sigmob.AdapterProxy.h();
            case 6:
                return AdapterProxy.k();
            case 7:
                return com.velrilio.gdt.AdapterProxy.i();
            case 8:
                return AdapterProxy.i();
            case 9:
                return com.velrilio.sigmob.AdapterProxy.d();
            case 10:
                return com.velrilio.csj.AdapterProxy.j();
            case 11:
                return AdapterProxy.m();
            case 12:
                return com.velrilio.sigmob.AdapterProxy.b();
            case 13:
                return com.velrilio.csj.AdapterProxy.l();
            case 14:
                return com.velrilio.sigmob.AdapterProxy.e();
            case 15:
                return com.velrilio.gdt.AdapterProxy.p();
            case 16:
                return com.velrilio.csj.AdapterProxy.i();
            case 17:
                return com.velrilio.sigmob.AdapterProxy.f();
            case 20:
                return Athena.a();
            case 21:
                return Athena.b();
            case 25:
                // Unqualified BannerAdAdapter is the imported meishu one; kind 27 and the default
                // use the gdt class.
                return BannerAdAdapter.q();
            case 26:
                return BannerAdAdapter.o();
            case 27:
                return com.velrilio.gdt.BannerAdAdapter.p();
            case 28:
                return BannerAdAdapter.l();
            default:
                return com.velrilio.gdt.BannerAdAdapter.r();
        }
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        // Returns the same value for every kind: Room's default watch, the uptime clock.
        return android.os.SystemClock.uptimeMillis();
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int flags = AuthCurrentMobileBindingActivity.FLAGS;
        view.getClass();
        windowInsetsCompat.getClass();
        // Only bottom padding changes: it becomes the bottom of the combined IME and
        // navigation-bar insets, so content clears whichever is taller, while the other sides keep
        // their padding. The insets are returned unchanged for further handling.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.navigationBars()).bottom);
        return windowInsetsCompat;
    }
}
