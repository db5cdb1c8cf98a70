/*
 * Serves several callback roles, chosen by the kind number: a web-bridge JSON handler that
 * forwards tracker events, dialog click handling, and lazy-value and interpolator slots. It also
 * offers static helpers that build a message and throw. In resolve, a JSON string is parsed, its
 * event name is trimmed and its parameters are gathered, and the result goes to
 * Tracker.trackEvent. Any stage that yields nothing returns an ApiResponse2 with code -1 and a
 * reason.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.core.state.Interpolator;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Result;

public final class BridgeActionHandler implements TrackerSink, JsonResolver, Interpolator, ButtonAction, LogFactory.ILazyValue {
    /**
     * Set once per instance. The int constructor takes it as given, and the registrar constructor
     * fixes it at 5.
     */
    public final int kind;

    public BridgeActionHandler(int kind) {
        this.kind = kind;
    }

    public BridgeActionHandler(final JsBridgeRegistrar jsBridgeRegistrar) {
        kind = 5;
    }

    /**
     * The int is cast to char for the message, so character 65 at index 3 gives "Failed writing A
     * at index 3".
     */
    public static void throwWriteFailure(int character, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char)character + " at index " + index);
    }

    /**
     * Appends reason to the caller's builder, so that builder is changed before the exception is
     * thrown.
     */
    public static void throwIllegalState(Object reason, StringBuilder message) {
        message.append(reason);
        throw new IllegalStateException(message.toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Arguments are joined with no separator: prefix "bad " with 1, 2 and 3 gives "bad 123".
     */
    public static void throwIllegalArgument3(String prefix, Object arg1, Object arg2, Object arg3) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(arg1).append(arg2).append(arg3).toString());
    }

    public static void throwIllegalArgument5(String prefix, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(arg1).append(arg2).append(arg3).append(arg4).append(arg5).toString());
    }

    public static void throwIllegalArgumentBuilder(StringBuilder message, Object prefix, Object reason) {
        message.append(prefix);
        message.append(reason);
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public TrackerUser getTrackerUser() {
        return null;
    }

    @Override
    public ApiResponse2 resolve(final ActivityWebViewPair activityWebViewPair, String jsonString, final WebBridgeCallback webBridgeCallback) {
        // These getClass() calls throw NullPointerException when either argument is null.
        activityWebViewPair.getClass();
        webBridgeCallback.getClass();
        JSONObject payload = null;
        // Null, blank and unparsable input all end as a null payload. A parse error is caught as a
        // Result.Failure and turned into null rather than thrown.
        if (jsonString != null) {
            String nonBlankString = StringUtils.isBlank(jsonString) ? null : jsonString;
            if (nonBlankString != null) {
                Object parsed;
                try {
                    parsed = new JSONObject(nonBlankString);
                }
                catch (final Throwable t) {
                    parsed = ResultKt.createFailure(t);
                }
                if (parsed instanceof Result.Failure) {
                    parsed = null;
                }
                payload = (JSONObject) parsed;
            }
        }
        final JSONObject obj = payload;
        if (obj == null) {
            return new ApiResponse2(-1, null, "Empty tracker payload.");
        }
        // optString returns an empty string for a missing key, so "{}" reaches the blank check and
        // fails with the event-name message.
        final String rawEventName = obj.optString("eventName");
        rawEventName.getClass();
        final String trimmedEventName = StringUtils.trim(rawEventName).toString();
        String nonBlankEventName = trimmedEventName;
        if (StringUtils.isBlank(trimmedEventName)) {
            nonBlankEventName = null;
        }
        ParsedH5Event parsedH5Event = null;
        if (nonBlankEventName != null) {
            final JSONObject optJSONObject = obj.optJSONObject("params");
            final ArrayList list = new ArrayList();
            // Each params key becomes a (key, value) pair in the order keys() yields. A missing
            // params object gives an empty list.
            if (optJSONObject != null) {
                final Iterator<String> keys = optJSONObject.keys();
                keys.getClass();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    list.add(new kotlin.Pair(key, optJSONObject.opt(key)));
                }
            }
            parsedH5Event = new ParsedH5Event(nonBlankEventName, list);
        }
        if (parsedH5Event == null) {
            return new ApiResponse2(-1, null, "Empty tracker event name.");
        }
        final AtomicReference trackerRef = Tracker.trackerRef;
        final String eventName = parsedH5Event.eventName;
        final kotlin.Pair[] parameters = (kotlin.Pair[]) parsedH5Event.params.toArray(new kotlin.Pair[0]);
        final kotlin.Pair[] array = Arrays.copyOf(parameters, parameters.length);
        eventName.getClass();
        // Example: {"eventName":" open ","params":{"a":1}} sends "open" with one pair (a, 1) and
        // the flag true, then returns code 0 with no data or message.
        Tracker.trackEvent(eventName, Arrays.copyOf(array, array.length), true);
        return new ApiResponse2(0, null, null);
    }

    @Override
    public void onClick(final Object o, final View view) {
        // The argument must be a CenterAlertDialog or the cast throws. Every kind, the default
        // included, only dismisses it.
        final AppCompatDialog dialog = (CenterAlertDialog)o;
        switch (kind) {
            case 17: {
                dialog.dismiss();
                return;
            }
            case 16: {
                dialog.dismiss();
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }

    @Override
    public Object get_2() {
        switch (kind){
            // kinds 23-28 and the default: the ad SDK's own lambdas (WMCustomNativeAdDataEvent, WMCustomNativeAdData), left out.
            default: {
                // Throws for every kind, with the kind value in the message.
                throw new UnsupportedOperationException("lazy value kind " + kind);
        }
        }
    }

    /**
     * Throws UnsupportedOperationException naming the kind, whatever n is.
     */
    @Override
    public float getInterpolation(final float n) {
        // Kinds 6 to 11 and the default: ConstraintLayout's own easing lambdas (Transition), left out.
        throw new UnsupportedOperationException("interpolator kind " + kind);
    }
}
