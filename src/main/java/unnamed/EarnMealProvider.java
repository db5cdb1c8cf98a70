/*
 * A no-argument factory whose invoke output depends on the index fixed at construction. Index 0
 * yields the activity-scoped BaseViewModel. Any other index builds a CashoutManager bound to the
 * activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.brivelix.earn.impl.ui.activity.EarnMealActivity;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;

public final class EarnMealProvider implements Function0 {
    public final int index;
    public final EarnMealActivity activity;

    public EarnMealProvider(EarnMealActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        EarnMealActivity activity = this.activity;
        // ViewModelProvider.get returns the instance already stored for BaseViewModel in the
        // activity's store, so repeated calls share one object. The default branch builds a new
        // CashoutManager on every call.
        switch (index) {
            case 0:
                int initialValue = EarnMealActivity.INITIAL_VALUE;
                return (ViewModel) new ViewModelProvider(activity).get(BaseViewModel.class);
            default:
                initialValue = EarnMealActivity.INITIAL_VALUE;
                return new CashoutManager(activity);
        }
    }
}
