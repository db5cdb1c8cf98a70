/*
 * Passes an AutoCompleteTextView dropdown dismissal to the held delegate: it sets the delegate's m
 * to true, stores the current uptime in o and then calls s(false).
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final com.google.android.material.textfield.d field;

    public DropdownDismissListener(com.google.android.material.textfield.d delegate) {
        this.field = delegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public void onDismiss() {
        com.google.android.material.textfield.d delegate = this.field;
        delegate.m = true;
        // uptimeMillis counts from boot and does not follow wall-clock changes.
        delegate.o = SystemClock.uptimeMillis();
        delegate.s(false);
    }
}
