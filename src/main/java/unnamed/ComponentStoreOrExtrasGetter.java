package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** For a view model lazy: kind 0 gives the activity's view model store, any other kind its default creation extras. */
public final class ComponentStoreOrExtrasGetter implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ComponentStoreOrExtrasGetter(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.activity.getViewModelStore();
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
