package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.brivelix.earn.impl.ui.activity.EarnResultActivity;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;

/** The lazy parts of the withdraw result screen: 0 its view model, any other index its cashout manager. */
public final class EarnResultProvider implements Function0 {
    public final EarnResultActivity activity;
    public final int index;

    public EarnResultProvider(EarnResultActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 0) {
            return new ViewModelProvider(activity).get(BaseViewModel.class);
        }
        return new CashoutManager(activity);
    }
}
