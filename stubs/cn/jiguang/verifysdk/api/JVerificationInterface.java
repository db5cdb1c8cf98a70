// Stand-in for the one-click login SDK (JVerify): init, preLogin, the authorization page and its token.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import cn.jiguang.verifysdk.CtLoginActivity;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class JVerificationInterface {
    /** A preLogin result stays usable for this long (ms), and for one loginAuth only. */
    static final long PRE_LOGIN_CACHE_MS = 60 * 60 * 1000L;

    static boolean debugMode;
    static boolean authAllowed = true;
    static volatile boolean initialized;
    static long preLoginAt;
    static String preLoginNumber;
    static String preLoginMobile;
    static JVerifyUIConfig uiConfig;
    static VerifyListener pendingListener;
    static LoginSettings pendingSettings;
    static WeakReference<CtLoginActivity> page;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void setAuth(Context context, boolean allowed) {
        authAllowed = allowed;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        init(context, 10000, callback);
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        final int code;
        if (!authAllowed) {
            code = 8005;
        } else {
            initialized = true;
            code = 8000;
        }
        MAIN.post(() -> callback.onResult(code, code == 8000 ? "init success" : "privacy not authorized"));
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        final int code;
        final String content;
        if (!initialized) {
            code = 7001;
            content = "not init";
        } else if (!hasNetwork(context)) {
            code = 7002;
            content = "network unavailable";
        } else if (simNumber(context).isEmpty()) {
            // The carrier identifies the SIM's number; without one there is nothing to log in with.
            code = 7003;
            content = "no SIM number";
        } else {
            // This stub reads the number from the SIM through TelephonyManager and only requires
            // some connected network. The real SDK gets the number from the carrier over the
            // mobile network instead of reading it on the device.
            preLoginMobile = simNumber(context);
            preLoginNumber = masked(preLoginMobile);
            preLoginAt = SystemClock.elapsedRealtime();
            code = 7000;
            content = "preLogin success";
        }
        MAIN.post(() -> listener.onResult(code, content, null));
    }

    public static boolean isValidePreloginCache(Context context) {
        return preLoginAt != 0 && SystemClock.elapsedRealtime() - preLoginAt < PRE_LOGIN_CACHE_MS;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (!isValidePreloginCache(context)) {
            MAIN.post(() -> listener.onResult(6001, "preLogin cache invalid", null));
            return;
        }
        preLoginAt = 0;
        pendingListener = listener;
        pendingSettings = settings;
        Intent intent = new Intent(context, CtLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        CtLoginActivity current = page != null ? page.get() : null;
        boolean dismissed = current != null && !current.isFinishing();
        if (dismissed) {
            current.finish();
        }
        MAIN.post(() -> callback.onResult(dismissed ? 6002 : 6003, dismissed ? "dismiss success" : "no auth page"));
    }

    /** Used by CtLoginActivity: what the page shows and whom it answers. */
    public static JVerifyUIConfig uiConfig() {
        return uiConfig;
    }

    public static String number() {
        return preLoginNumber;
    }

    /**
     * A login token for the number the carrier verified at preLogin. The carrier tells the app's server which number
     * a token stands for; here the token carries it: "jv-" + the number + "-" + a random id.
     */
    public static String token() {
        return "jv-" + preLoginMobile + "-" + UUID.randomUUID();
    }

    public static LoginSettings pendingSettings() {
        return pendingSettings;
    }

    public static void attachPage(CtLoginActivity activity) {
        page = new WeakReference<>(activity);
    }

    /** Hands the page's result to the loginAuth listener, once. */
    public static void deliver(int code, String content, String operator) {
        VerifyListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onResult(code, content, operator);
        }
    }

    private static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    private static String masked(String digits) {
        return digits.length() < 7 ? digits : digits.substring(0, 3) + "****" + digits.substring(digits.length() - 4);
    }

    /** The SIM's line-1 number: its last 11 digits, "" without one. */
    private static String simNumber(Context context) {
        String number = null;
        try {
            TelephonyManager telephony = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            number = telephony != null ? telephony.getLine1Number() : null;
        } catch (SecurityException ignored) {
            // Without the phone permission the page shows no number.
        }
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() > 11 ? digits.substring(digits.length() - 11) : digits;
    }

    public static String operator(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null ? telephony.getSimOperator() : "";
    }
}
