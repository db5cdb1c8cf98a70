package unnamed;

import com.obbezo.volley.Response;
import com.obbezo.volley.VolleyError;
import com.meishu.sdk.core.ad.recycler.DownloadStatusListener;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.internal.PointHelper;
import com.velrilio.sdk.release.a0;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * One class serves several SDK callback interfaces, and kind picks the branch each callback takes.
 * Kinds with no case fall to that method's default branch.
 */
public final class MultiDispatchListener implements com.meishu.sdk.core.download.a_2.c, LogFactory.ILazyValue,
        Response.ErrorListener, PointHelper.ExtraListener, com.sigmob.sdk.base.common.ad.a_2 {
    public final int kind;

    public MultiDispatchListener(int i) {
        this.kind = i;
    }

    /**
     * Static helpers that always throw and never return normally.
     */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The code is printed as a character. For example, ch 65 at index 3 gives "Failed writing A at
     * index 3".
     */
    public static void throwWriteFailed(int ch, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) ch + " at index " + index);
    }

    /**
     * Message is the prefix followed by the value. For example, prefix "size=" and value 5 give
     * "size=5".
     */
    public static void throwIllegalArgument(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntime(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(message);
    }

    public static void throwBuglyError(String message) {
        throw new com.tencent.bugly.proguard.h(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final Object get_2() {
        // Unlisted kinds, including 0 to 2, return j.a(false).
        switch (this.kind) {
            case 3:
                return a0.c();
            case 4:
                return a0.b();
            case 5:
                return com.velrilio.sdk.release.b.d();
            case 6:
                return com.velrilio.sdk.c.a();
            case 13:
                return com.velrilio.sdk.release.f.c();
            case 17:
                return com.velrilio.sdk.release.g.a();
            case 19:
                return com.velrilio.sdk.release.h.a();
            case 20:
                return com.velrilio.sdk.release.h.b();
            case 23:
                return com.velrilio.sdk.release.j.f();
            default:
                return com.velrilio.sdk.release.j.a(false);
        }
    }

    @Override
    public final Map getExtra() {
        // Unlisted kinds get the map from k.a.
        switch (this.kind) {
            case 9:
                return com.velrilio.sdk.host.internal.e.c();
            case 11:
                return ((com.velrilio.sdk.host.internal.e.b) null).b();
            case 16:
                return com.velrilio.sdk.host.internal.g.a();
            case 18:
                return com.velrilio.sdk.host.internal.h.a();
            case 21:
                return com.velrilio.sdk.host.internal.i.a();
            case 22:
                return com.velrilio.sdk.host.internal.j.a();
            default:
                return com.velrilio.sdk.host.internal.k.a();
        }
    }

    /**
     * Ignores kind, so every instance forwards the state to the same call.
     */
    @Override
    public final void onAddExtra(Object state) {
        com.sigmob.sdk.splash.f.o(state);
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        // Only kind 8 goes to e.d. Every other kind is sent to e.b.
        switch (this.kind) {
            case 8:
                com.velrilio.sdk.host.internal.e.d(e);
                return;
            default:
                com.velrilio.sdk.host.internal.e.b(e);
                return;
        }
    }

    @Override
    public void a(DownloadStatusListener downloadStatusListener) {
        // Kind 0 reports install success straight to the listener. Kind 1 and all others go
        // through the a_2 helpers.
        switch (this.kind) {
            case 0:
                downloadStatusListener.onInstallSuccess();
                return;
            case 1:
                com.meishu.sdk.core.download.a_2.b(downloadStatusListener);
                return;
            default:
                com.meishu.sdk.core.download.a_2.a(downloadStatusListener);
                return;
        }
    }
}
