/*
 * Focus listener for a text-field helper where kind picks how the target is cast and driven, 0 for
 * the first variant and any other value for the second, so the target passed in must match its
 * kind.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final com.google.android.material.textfield.j target;
    public final int kind;

    public FocusChangeHandler(com.google.android.material.textfield.j delegate, int i) {
        this.kind = i;
        this.target = delegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                com.google.android.material.textfield.b delegate = (com.google.android.material.textfield.b) this.target;
                delegate.s(delegate.t());
                break;
            }
            default: {
                com.google.android.material.textfield.d delegate = (com.google.android.material.textfield.d) this.target;
                // The focus flag is stored before p() runs, and only losing focus also calls
                // s(false) and clears m.
                delegate.l = hasFocus;
                delegate.p();
                if (!hasFocus) {
                    delegate.s(false);
                    delegate.m = false;
                }
                break;
            }
        }
    }
}
