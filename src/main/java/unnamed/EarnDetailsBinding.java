/*
 * Holds the screen's views for the code that fills them. The constructor takes all 23 views in
 * field order and stores them, and callers then read the public final fields directly. getRoot
 * hands the root layout to whatever sets the screen's content through the ViewBinding interface.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Views of earn_activity_details and earn_activity_withdraw. */
public final class EarnDetailsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final TextView coinTab;
    public final TextView balance;
    public final View bottomInset;
    public final TextView coins;
    public final LinearLayout header;
    public final RecyclerView list;
    public final TextView message;
    public final TextView more;
    public final ProgressBar progress;
    public final TextView refresh;
    public final NestedScrollView scroll;
    public final Button submit;
    public final TextView incomeTab;
    public final TextView ordersTab;
    public final TextView rules;
    public final Button walletSubmit;
    /**
     * The only CheckBox here; its checked state lives on the view itself, not in this binding.
     */
    public final CheckBox agreement;
    public final TextView withdrawBalance;
    public final LinearLayout withdrawBalanceContainer;
    public final TextView withdrawBalanceLabel;
    public final ImageView headerExtension;

    /**
     * Stores the arguments as given with no null check, so a missing view shows up only when a
     * caller uses that field. The argument order must match the fields, because adjacent
     * parameters such as message and more share a type, so a swap would still compile.
     */
    public EarnDetailsBinding(LinearLayout root, ImageView back, TextView coinTab, TextView balance, View bottomInset, TextView coins, LinearLayout header, RecyclerView list, TextView message, TextView more, ProgressBar progress, TextView refresh, NestedScrollView scroll, Button submit, TextView incomeTab, TextView ordersTab, TextView rules, Button walletSubmit, CheckBox agreement, TextView withdrawBalance, LinearLayout withdrawBalanceContainer, TextView withdrawBalanceLabel, ImageView headerExtension) {
        this.root = root;
        this.back = back;
        this.coinTab = coinTab;
        this.balance = balance;
        this.bottomInset = bottomInset;
        this.coins = coins;
        this.header = header;
        this.list = list;
        this.message = message;
        this.more = more;
        this.progress = progress;
        this.refresh = refresh;
        this.scroll = scroll;
        this.submit = submit;
        this.incomeTab = incomeTab;
        this.ordersTab = ordersTab;
        this.rules = rules;
        this.walletSubmit = walletSubmit;
        this.agreement = agreement;
        this.withdrawBalance = withdrawBalance;
        this.withdrawBalanceContainer = withdrawBalanceContainer;
        this.withdrawBalanceLabel = withdrawBalanceLabel;
        this.headerExtension = headerExtension;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
