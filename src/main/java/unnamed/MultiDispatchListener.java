package unnamed;

import com.obbezo.volley.Response;
import com.obbezo.volley.VolleyError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.internal.PointHelper;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * One class serves several SDK callback interfaces, and kind picks the branch each callback takes;
 * the project itself calls only its static throw helpers.
 */
public final class MultiDispatchListener implements LogFactory.ILazyValue, Response.ErrorListener, PointHelper.ExtraListener {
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

    // Kinds 3-23 and the defaults below: the ad SDK's own lambdas (com.velrilio.sdk.release.*, host.internal.*,
    // meishu's download helpers, sigmob's splash), left out: no project file creates this listener.
    @Override
    public final Object get_2() {
        throw new UnsupportedOperationException("kind " + this.kind);
    }

    @Override
    public final Map getExtra() {
        throw new UnsupportedOperationException("kind " + this.kind);
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
