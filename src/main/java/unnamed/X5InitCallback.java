/*
 * Receives the two initialization callbacks of the QbSdk web SDK and reports each one as an INFO
 * log line under the tag X5ContentDetail. Each method first asks Logger2.sinksFor for the sinks
 * that accept that level and tag, and returns without building a message when there are none.
 * Otherwise it hands the text to Logger2.dispatch with no throwable.
 */
package unnamed;

import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onCoreInitFinished() {
        CopyOnWriteArrayList sinks = Logger2.sinks;
        LogLevel level = LogLevel.INFO;
        ArrayList targets = Logger2.sinksFor(level, "X5ContentDetail");
        if (targets.isEmpty()) {
            return;
        }
        Logger2.dispatch(targets, level, "X5ContentDetail", null, "X5 core initialized.");
    }

    @Override
    public final void onViewInitFinished(boolean isX5Core) {
        CopyOnWriteArrayList sinks = Logger2.sinks;
        LogLevel level = LogLevel.INFO;
        // Checking for receivers first means the message is composed only when some sink will take
        // it.
        ArrayList targets = Logger2.sinksFor(level, "X5ContentDetail");
        if (targets.isEmpty()) {
            return;
        }
        String message;
        // A failure while building the message is logged instead of thrown.
        try {
            // The message carries the flag that QbSdk reports. If composing it throws, the
            // throwable goes to dispatch in place of the message.
            message = "X5 web view initialized. isX5Core=" + isX5Core;
        } catch (Throwable e) {
            Logger2.dispatch(targets, level, "X5ContentDetail", e, "Quill message supplier failed.");
            return;
        }
        Logger2.dispatch(targets, level, "X5ContentDetail", null, message);
    }
}
