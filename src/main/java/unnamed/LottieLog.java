/*
 * Logs warnings through TrackLog under the tag LOTTIE, at most once per distinct message. Seen
 * messages are kept in the static set RegisteredSet.items, which is shared and synchronized on.
 * debug does nothing.
 */
package unnamed;

import com.ft.sdk.garble.utils.TrackLog;

import java.util.HashSet;

public abstract class LottieLog {
    public static final RegisteredSet cache = new RegisteredSet();

    public static void debug(){
    }
    public static void warnOnce(String tag){
        HashSet loggedMessages = RegisteredSet.items;
        synchronized (loggedMessages){
            // add returns false for a message already seen, so repeats are dropped. The lock
            // covers only the set update, not the logging.
            if (!loggedMessages.add(tag)){
                return;
            }
        }
        TrackLog.w("LOTTIE",tag, null);
    }
    /** A warning with its cause, logged once per message like the others. */
    public static void warn(String message, Throwable throwable) {
        warnOnceWithThrowable(message, throwable);
    }

    public static void warnOnceWithThrowable(String message,Throwable throwable){
        HashSet loggedMessages = RegisteredSet.items;
        synchronized (loggedMessages){
            if (!loggedMessages.add(message)){
                return;
            }
        }
        TrackLog.w("LOTTIE",message,throwable);
    }
}
