/*
 * Zero-argument function used in view model lookup for the current-mobile binding activity. Kind 0
 * returns the activity's ViewModel store, and any other kind returns its default creation extras.
 */
package unnamed;

import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity;

import kotlin.jvm.functions.Function0;

public final class CurrentMobileViewModelSupplier implements Function0 {
    public final int kind;
    public final AuthCurrentMobileBindingActivity activity;

    public CurrentMobileViewModelSupplier(AuthCurrentMobileBindingActivity authCurrentMobileBindingActivity, int i) {
        this.kind = i;
        this.activity = authCurrentMobileBindingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            // Any kind other than 0 ends up here, not just 1.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
