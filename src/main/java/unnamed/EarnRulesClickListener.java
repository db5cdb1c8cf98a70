/*
 * Click listener for the earn fragment, where the constructor's integer picks one of seven
 * actions. Each action reports the click to FTAutoTrack, then either launches a coroutine through
 * the fragment or opens the withdraw details screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity;
import com.ft.sdk.FTAutoTrack;

public final class EarnRulesClickListener implements View.OnClickListener {
    public final int action;
    public final EarnFragment fragment;

    public EarnRulesClickListener(EarnFragment earnFragment, int i) {
        this.action = i;
        this.fragment = earnFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EarnFragment earnFragment = this.fragment;
        switch (i) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                // Actions 0, 4, 5 and the default all launch EarnMealLauncher and differ only in
                // its last argument (0, 1, 2, 3).
                earnFragment.launchAction(new EarnMealLauncher(earnFragment, null, 0));
                return;
            case 1:
                FTAutoTrack.trackViewOnClick(view);
                earnFragment.stopGuide();
                // Stopping the guide and setting the flag happen before startActivity, so both are
                // done by the time the fragment is paused and later resumes.
                earnFragment.pendingReturnRefresh = true;
                int i2 = EarnDetailsActivity.COMPANION_ID;
                Context requireContext = earnFragment.requireContext();
                // Throws NullPointerException on a null context; requireContext itself throws if
                // the fragment is not attached.
                requireContext.getClass();
                earnFragment.startActivity(EarnDetailsActivity.createIntent(requireContext, "withdraw", null));
                return;
            case 2:
                FTAutoTrack.trackViewOnClick(view);
                // Cases 2 and 3 share MultiStepCoroutine and differ only in the ledger string,
                // "wallet" or "withdraw".
                earnFragment.launchAction(new MultiStepCoroutine(earnFragment, "wallet", null, 4));
                return;
            case 3:
                FTAutoTrack.trackViewOnClick(view);
                earnFragment.launchAction(new MultiStepCoroutine(earnFragment, "withdraw", null, 4));
                return;
            case 4:
                FTAutoTrack.trackViewOnClick(view);
                earnFragment.launchAction(new EarnMealLauncher(earnFragment, null, 1));
                return;
            case 5:
                FTAutoTrack.trackViewOnClick(view);
                earnFragment.launchAction(new EarnMealLauncher(earnFragment, null, 2));
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                // Every action value other than 0 to 5, including 6 and negatives, ends here with
                // launcher variant 3.
                earnFragment.launchAction(new EarnMealLauncher(earnFragment, null, 3));
                return;
        }
    }
}
