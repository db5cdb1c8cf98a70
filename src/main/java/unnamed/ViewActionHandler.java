package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog button action by kind: 17 (the logoff-blocked notice) and 18 (the store-bind confirmation's
 * cancel) close the dialog. The static helpers throw for an empty or exhausted collection.
 */
public final class ViewActionHandler implements ButtonAction {
    public final int kind;

    public ViewActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(Object dialog, View view) {
        ((DialogInterface) dialog).dismiss();
    }

    /** An iterator was asked past its end. */
    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** The first or last element of an empty array was asked for. */
    public static void fail(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** The single element of an empty list was asked for. */
    public static void report(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
