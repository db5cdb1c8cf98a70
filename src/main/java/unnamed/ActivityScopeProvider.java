package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The course screen's view model scope: 0 its store, any other index its creation extras. */
public final class ActivityScopeProvider implements Function0 {
    public final ComponentActivity activity;
    public final int index;

    public ActivityScopeProvider(ComponentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return index == 0 ? activity.getViewModelStore() : activity.getDefaultViewModelCreationExtras();
    }
}
