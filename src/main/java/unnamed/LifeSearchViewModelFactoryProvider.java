/*
 * Returns the LifeSearchActivity's default ViewModelProvider factory, reading it from the activity
 * each time invoke is called rather than at construction.
 */
package unnamed;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

import kotlin.jvm.functions.Function0;

public final class LifeSearchViewModelFactoryProvider implements Function0 {
    public final LifeSearchActivity activity;

    public LifeSearchViewModelFactoryProvider(LifeSearchActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
