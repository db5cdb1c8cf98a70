package unnamed;

import android.app.Dialog;

import java.util.Collection;
import java.util.Iterator;

/** Argument checks, array copies, the crop zoom easing, and the tracked confirm dialog. */
public final class LoginTokenMapper {
    /** The dialog shown last; cleared when it is dismissed. */
    public static Dialog dialog;

    private LoginTokenMapper() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object requireNonNull(Object value, String message) {
        return checkNotNull(value, message);
    }

    /** Cubic ease-in-out of change over duration, at time. */
    public static float ease(float time, float change, float duration) {
        float t = time / (duration / 2.0f);
        if (t < 1.0f) {
            return change / 2.0f * t * t * t;
        }
        t -= 2.0f;
        return change / 2.0f * (t * t * t + 2.0f);
    }

    /** Collection.toArray(T[]) for a collection that has no backing array. */
    public static Object[] copyToArray(Collection collection, Object[] array) {
        int size = collection.size();
        Object[] target = array.length >= size ? array
                : (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        Iterator it = collection.iterator();
        for (int i = 0; i < size; i++) {
            target[i] = it.next();
        }
        if (target.length > size) {
            target[size] = null;
        }
        return target;
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        if (throwable != suppressed) {
            throwable.addSuppressed(suppressed);
        }
    }

    /** The center session a token response carries, or null when it holds no access token. */
    public static CenterSession toLoginToken(CenterAuthTokenResp resp) {
        if (resp == null || resp.getAccessToken() == null || resp.getAccessToken().trim().isEmpty()) {
            return null;
        }
        return new CenterSession(resp.getAccessToken(), resp.getRefreshToken(), resp.getExpiresTime(),
                resp.getUserId(), resp.getMobile());
    }

    /** The center session of a refresh answer's data (a token response), else null. */
    public static CenterSession toSession(Object data) {
        return data instanceof CenterAuthTokenResp ? toLoginToken((CenterAuthTokenResp) data) : null;
    }
}
