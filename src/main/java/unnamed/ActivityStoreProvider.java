/*
 * Hands out one of two objects from the SMS login activity each time invoke runs: kind 0 returns
 * its ViewModelStore, and any other kind returns its default ViewModel creation extras. Both are
 * fetched from the activity on every call.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider implements Function0 {
    public final int kind;
    public final AuthSmsLoginActivity activity;

    public ActivityStoreProvider(AuthSmsLoginActivity authSmsLoginActivity, int kind) {
        this.kind = kind;
        this.activity = authSmsLoginActivity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity componentActivity = this.activity;
        switch (this.kind) {
            case 0:
                return componentActivity.getViewModelStore();
            default:
                return componentActivity.getDefaultViewModelCreationExtras();
        }
    }
}
