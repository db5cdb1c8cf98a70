/*
 * Builds one of three objects for an EarnDetailsActivity on demand, chosen by the index fixed at
 * construction. Index 0 yields the activity-scoped WalletViewModel and index 1 a new
 * CashoutManager. Every other value, such as 2 or -1, falls through to building the row adapter.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class EarnDetailsFactory implements Function0 {

    public EarnDetailsFactory(EarnDetailsActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        
        
        int index = this.index;
        EarnDetailsActivity activity = this.activity;
        switch(index)
        {
            case 0:
            {
                int i = EarnDetailsActivity.INIT_TOKEN;
                Application application = activity.getApplication();
                // Throws NullPointerException if the activity has no application yet, before the
                // factory is built.
                application.getClass();
                ApplicationFactory factory = ApplicationFactory.INSTANCE;
                AppViewModelFactory factory2 = new AppViewModelFactory(application);
                // ViewModelProvider returns the WalletViewModel already stored for this activity
                // if one exists, so repeated calls share one instance.
                return (WalletViewModel) new ViewModelProvider(activity, factory2).get(WalletViewModel.class);
                
            }
            case 1:
            {
                
                int i = EarnDetailsActivity.INIT_TOKEN;
                return new CashoutManager(activity);
                
            }
            default :
            {
                int i = EarnDetailsActivity.INIT_TOKEN;
                EarnDetailsActivity activity1 = this.activity;
                ReceiverCallbackDispatcher listener = new ReceiverCallbackDispatcher(1, activity1, EarnDetailsActivity.class, "onRowClick", "onRowClick(Lcom/brivelix/earn/impl/ui/adapter/EarnDetailAdapter$Row;)V", 0, 0);
                // Only the exact lowercase string "wallet" turns on wallet mode, and a null ledger
                // kind throws here.
                boolean isWallet = activity1.getLedgerKind().equals("wallet");
                return new EarnDetailAdapter(listener, isWallet);
                
            }
                
        }
        
    }
    
    public final int index;
    public final EarnDetailsActivity activity;    
}
