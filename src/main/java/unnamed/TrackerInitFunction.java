/*
 * When invoked, builds one of two objects, chosen by kind. Kind 0 creates a NetworkBridge with the
 * closure as its delegate. Any other kind starts a HandlerThread and returns a Handler on its
 * looper, with the closure as the callback. The closure is cast to the type its kind expects, so a
 * mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackerInitFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object closure;

    public TrackerInitFunction(Object obj, int i) {
        super(0);
        this.kind = i;
        this.closure = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object companion = NetworkBridge.companion;
                TrackerOptions options = (TrackerOptions) this.closure;
                NetworkBridge bridge = new NetworkBridge(0);
                bridge.delegate = options;
                new DispatchTask(bridge, 16);
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper);
                return bridge;
            }
            default: {
                HandlerThread thread = new HandlerThread("bd_tracker_alink");
                // start() must come before getLooper(), which returns null for a thread that has
                // not started. Every call on this path starts a new thread.
                thread.start();
                Looper looper = thread.getLooper();
                HandlerCallback callback = (HandlerCallback) this.closure;
                return new Handler(looper, callback);
            }
        }
    }
}
