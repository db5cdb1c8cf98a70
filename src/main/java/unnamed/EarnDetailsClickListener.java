/*
 * One click listener serves the earnings details screen, and the integer given at construction
 * picks which of ten actions a click runs. Every branch first reports the click to FTAutoTrack. It
 * then reloads through the activity's view model, opens another screen, launches a coroutine or
 * finishes the activity, and case 8 may do nothing more. Ledger kinds are plain strings ("income",
 * "orders", "coin", "wallet", "withdraw"), and the current kind is read back from the view model's
 * PageState when paging.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity;
import com.brivelix.earn.impl.ui.activity.EarnRulesActivity;
import com.ft.sdk.FTAutoTrack;

public final class EarnDetailsClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 income, 1 orders, 2 paging, 3 rules, 4 and 5 withdraw, 6
     * close, 7 wallet orders or reload, 8 retry, any other value the coin ledger.
     */
    public final int action;
    /**
     * Activity whose view model, ledger kind and navigation every branch uses.
     */
    public final EarnDetailsActivity activity;

    public EarnDetailsClickListener(EarnDetailsActivity earnDetailsActivity, int i) {
        this.action = i;
        this.activity = earnDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EarnDetailsActivity earnDetailsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                earnDetailsActivity.getViewModel().refresh("income");
                return;
            case 1:
                int i3 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                earnDetailsActivity.getViewModel().refresh("orders");
                return;
            case 2:
                int i4 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                // Loads the next page of the current kind, while the later reload paths start over.
                earnDetailsActivity.getViewModel().refresh(((PageState) earnDetailsActivity.getViewModel().getState().getValue()).kind, true);
                return;
            case 3:
                int i5 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                // Set before startActivity, so the flag is already in place when the new screen
                // pauses this activity.
                earnDetailsActivity.setIgnorePause(true);
                earnDetailsActivity.startActivity(new Intent(earnDetailsActivity, EarnRulesActivity.class));
                return;
            case 4:
                int i6 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                String ledgerKind = earnDetailsActivity.getLedgerKind();
                // On the withdraw ledger the action runs as a coroutine inside the activity; from
                // any other ledger it opens a new details screen for withdraw.
                if (ledgerKind.equals("withdraw")) {
                    earnDetailsActivity.launchAction((Function1) new MultiTargetSuspendLambda(1, earnDetailsActivity, null));
                    return;
                }
                // Passes null as the third value, where case 7 passes "orders" together with
                // "wallet".
                earnDetailsActivity.startActivity(EarnDetailsActivity.createIntent(earnDetailsActivity, "withdraw", null));
                return;
            case 5:
                int i7 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                earnDetailsActivity.startActivity(EarnDetailsActivity.createIntent(earnDetailsActivity, "withdraw", null));
                return;
            case 6:
                int i8 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                earnDetailsActivity.finish();
                return;
            case 7:
                int i9 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                String ledgerKind2 = earnDetailsActivity.getLedgerKind();
                // From the withdraw ledger this opens a wallet screen on its orders; on any other
                // ledger it reloads in place.
                if (ledgerKind2.equals("withdraw")) {
                    earnDetailsActivity.startActivity(EarnDetailsActivity.createIntent(earnDetailsActivity, "wallet", "orders"));
                    return;
                }
                earnDetailsActivity.getViewModel().refresh();
                return;
            case 8:
                int i10 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                // Retries only when the current PageState holds an error; otherwise the click is
                // tracked and nothing else happens.
                if (((PageState) earnDetailsActivity.getViewModel().getState().getValue()).error != null) {
                    earnDetailsActivity.getViewModel().refresh();
                    return;
                }
                return;
            default:
                int i11 = EarnDetailsActivity.COMPANION_ID;
                FTAutoTrack.trackViewOnClick(view);
                // Every action value outside 0 to 8, negatives included, lands here and reloads
                // the coin ledger instead of failing.
                earnDetailsActivity.getViewModel().refresh("coin");
                return;
        }
    }
}
