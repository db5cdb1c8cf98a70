/*
 * Returns one of two values from a LifeSearchActivity when invoked as a Kotlin Function0. The int
 * given at construction picks which: 0 yields the activity's ViewModelStore, and any other value
 * yields its default ViewModel creation extras.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreSupplier implements Function0 {
    public final int $r8$classId;
    public final LifeSearchActivity f$0;

    public ActivityStoreSupplier(LifeSearchActivity lifeSearchActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = lifeSearchActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        ComponentActivity activity = this.f$0;
        // Every id other than 0 falls to the default branch, so ids 1 and 99 both return the
        // creation extras.
        switch (i) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
