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

    /** The Kotlin qualified name of the Java class named javaName ("int" gives "kotlin.Int"), or null when it can't be loaded. */
    public static String qualifiedNameOf(String javaName) {
        Class<?> cls = classNamed(javaName);
        return cls == null ? null : kotlin.jvm.internal.ClassReference.Companion.getClassQualifiedName(cls);
    }

    /** The Kotlin simple name of the Java class named javaName ("java.lang.Object" gives "Any"), or null when it can't be loaded. */
    public static String simpleNameOf(String javaName) {
        Class<?> cls = classNamed(javaName);
        return cls == null ? null : kotlin.jvm.internal.ClassReference.Companion.getClassSimpleName(cls);
    }

    private static Class<?> classNamed(String javaName) {
        for (Class<?> primitive : new Class<?>[]{boolean.class, char.class, byte.class, short.class, int.class, float.class, long.class, double.class}) {
            if (primitive.getName().equals(javaName)) {
                return primitive;
            }
        }
        try {
            return Class.forName(javaName, false, StateFlowFactory.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
