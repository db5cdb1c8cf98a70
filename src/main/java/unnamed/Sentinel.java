package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The closed marker of the lock-free lists and channels, and the detail pages' click wiring. */
public final class Sentinel {
    public static final StateToken CLOSED = new StateToken("CLOSED");

    private Sentinel() {
    }

    public static void setOnClick(View view, Function1 onClick) {
        ViewClickUtils.setOnClick(view, onClick);
    }
}
