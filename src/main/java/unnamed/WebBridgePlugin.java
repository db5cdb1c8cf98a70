/*
 * Adds native methods that web pages can call: register binds seven method names, each with a
 * version string and a handler holding this plugin and an action number. The static helpers
 * support those handlers with bridge storage in app-wide preferences, lenient JSON parsing,
 * storage target parsing and starting an activity with a coded result. Static fields are shared by
 * every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class WebBridgePlugin implements BridgeModule {

    public final DynamicBinding host;

    public static final Handler mainHandler;
    public static final HtmlBreakPattern whitespacePattern;
    public static final ConcurrentHashMap cache;
    /**
     * Both LOCAL and MEMORY, unlike the LOCAL-only default used by parseTarget.
     */
    public static final Set defaultTargets;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        whitespacePattern = new HtmlBreakPattern("\\s+");
        cache = new ConcurrentHashMap();
        defaultTargets = ArrayUtils.toSet(new StorageTarget[]{StorageTarget.LOCAL, StorageTarget.MEMORY});
    }

    public WebBridgePlugin(final DynamicBinding dynamicBinding) {
        this.host = dynamicBinding;
    }

    @Override
    public final void register(final NetworkBridge networkBridge) {
        // Each handler stores this plugin and a number that picks its action; the trailing 9 is
        // passed unchanged for every method.
        NetworkBridge.registerBridgeMethod(networkBridge, "callPhone", "1.3.2", new BridgeCallHandler(this, 0), 9);
        NetworkBridge.registerBridgeMethod(networkBridge, "getLocationInfo", "1.0.0", new BridgeCallHandler(this, 1), 9);
        NetworkBridge.registerBridgeMethod(networkBridge, "getAppContext", "1.0.0", new BridgeHandler(this, 10), 9);
        NetworkBridge.registerBridgeMethod(networkBridge, "getStorage", "1.3.0", new BridgeHandler(this, 11), 9);
        NetworkBridge.registerBridgeMethod(networkBridge, "setStorage", "1.3.0", new BridgeHandler(this, 12), 9);
        NetworkBridge.registerBridgeMethod(networkBridge, "removeStorage", "1.3.0", new BridgeHandler(this, 13), 9);
        NetworkBridge.registerBridgeMethod(networkBridge, "clearStorage", "1.3.0", new BridgeHandler(this, 14), 9);
    }

    public static final SharedPreferences getBridgeStorage(final Context context) {
        // Uses the application context so the preferences file does not depend on which activity
        // asks; mode 0 keeps the file private to the app.
        final SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("brivelix_web_bridge_storage", 0);
        sharedPreferences.getClass();
        return sharedPreferences;
    }

    /**
     * Returns an empty object for null or blank input, and null for text that does not start with
     * "{" after trimming or fails to parse. Example: " {\"a\":1} " parses, "[1]" gives null.
     */
    public static final JSONObject parseJsonObject(final String x) {
        String string;
        if (x != null) {
            string = StringUtils.trim(x).toString();
        }
        else {
            string = null;
        }
        String s = string;
        if (string == null) {
            s = "";
        }
        if (s.length() == 0) {
            return new JSONObject();
        }
        if (!kotlin.text.StringsKt.startsWith(s, "{", false)) {
            return null;
        }
        Object result;
        try {
            result = new JSONObject(s);
        }
        catch (Throwable exception) {
            // Parse errors are caught and wrapped instead of thrown, then turned into null below.
            result = new ResultFailure(exception);
        }
        return (JSONObject) (!(result instanceof ResultFailure) ? result : null);
    }

    /**
     * Yields the single target named by s: blank input gives LOCAL, "local" or "memory" in any
     * case gives that target, and anything else gives null; a result with more than one element
     * would also give null.
     */
    public static final StorageTarget parseTarget(final String s) {
        final Iterable targets = parseTargets(s, CoroutineUtils.setOf(StorageTarget.LOCAL));
        Object next = null;
        if (targets == null) {
            return null;
        }
        if (targets instanceof List) {
            final List list = (List) targets;
            if (list.size() == 1) {
                next = list.get(0);
            }
        }
        else {
            final Iterator iterator = targets.iterator();
            if (iterator.hasNext()) {
                final Object first = iterator.next();
                if (!iterator.hasNext()) {
                    next = first;
                }
            }
        }
        return (StorageTarget) next;
    }

    /**
     * Trims the input, returns the given default set as is when blank, and accepts only the words
     * local and memory, ignoring case.
     */
    public static final Set parseTargets(String string, final Set set) {
        string = StringUtils.trim(string).toString();
        if (StringUtils.isBlank(string)) {
            return set;
        }
        if (string.equalsIgnoreCase("local")) {
            return CoroutineUtils.setOf(StorageTarget.LOCAL);
        }
        if (string.equalsIgnoreCase("memory")) {
            return CoroutineUtils.setOf(StorageTarget.MEMORY);
        }
        return null;
    }

    /**
     * Returns code 0 with TRUE on success, and code -1 with no data when the activity is finishing
     * or destroyed, or when no app handles the intent or permission is denied.
     */
    public static final ApiResponse2 startIntent(final Activity activity, final Intent intent) {
        // Checked first, so startActivity is never attempted on an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return new ApiResponse2(-1, null, "web container unavailable");
        }
        try {
            activity.startActivity(intent);
            return new ApiResponse2(0, Boolean.TRUE, "ok");
        }
        catch (ActivityNotFoundException | SecurityException ex) {
            return new ApiResponse2(-1, null, "dial app unavailable");
        }
    }
}
