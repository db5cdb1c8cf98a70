package unnamed;

import android.app.Dialog;

import java.util.Collection;

/**
 * Static members that several parts share: the dialogs a screen keeps on show, the hex address of
 * an object in debug strings, and int list conversion.
 */
public class CoroutineScopeFactory {
    /** The scale report's dialog on show, if any. */
    public static Dialog dialog;

    /** The report action's dialog on show, if any. */
    public static Dialog activeDialog;

    /** The web page's close policy for external schemes: present, so the page closes after opening WeCom customer service. */
    public static final Object externalSchemeClosePolicy = new Object();

    /** The identity hash of value in hex, as debug strings show it. */
    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** The ints of the collection, in its order. */
    public static int[] toIntArray(Collection<Integer> values) {
        int[] result = new int[values.size()];
        int index = 0;
        for (Integer value : values) {
            result[index++] = value;
        }
        return result;
    }
}
