/*
 * Static helpers that test an object for AccessibilityNodeInfo.MathInfo, cast to it, or return the
 * Notification.MetricStyle class object. None of them keeps state.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class MathInfoCompat {
    public static AccessibilityNodeInfo.MathInfo asMathInfo(Object obj) {
        // A non-null object of another type throws ClassCastException here, whereas isMathInfo
        // returns false for it and for null.
        return (AccessibilityNodeInfo.MathInfo) obj;
    }

    public static Class getMetricStyleClass() {
        return Notification.MetricStyle.class;
    }

    public static boolean isMathInfo(Object obj) {
        return obj instanceof AccessibilityNodeInfo.MathInfo;
    }
}
