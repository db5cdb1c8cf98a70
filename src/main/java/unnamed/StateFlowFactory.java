package unnamed;

import android.content.Context;

import kotlin.math.MathKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** State flows and the number roundings the Java view models and views use. */
public final class StateFlowFactory {

    private StateFlowFactory() {
    }

    public static MutableStateFlow create(Object initialValue) {
        return StateFlowKt.MutableStateFlow(initialValue);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static long toLongValue(double value) {
        return MathKt.roundToLong(value);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A web page's callbacks are sent only while its activity is neither finishing nor destroyed. */
    public static boolean isActive(ActivityWebViewPair pair) {
        return !pair.activity.isFinishing() && !pair.activity.isDestroyed();
    }
}
