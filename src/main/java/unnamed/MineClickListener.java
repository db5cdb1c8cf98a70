/*
 * Routes a click in the user's "mine" fragment to one of four actions, chosen by the kind number
 * fixed at construction. Every branch first reports the click view to FTAutoTrack and then acts on
 * the fragment held in target.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineFontSettingActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * One listener class serves several views; the creator passes the kind that selects the branch,
 * and the fragment reference stays fixed for the listener's life.
 */
public final class MineClickListener implements View.OnClickListener {
    public final int kind;
    public final UserMineFragment target;

    public MineClickListener(UserMineFragment userMineFragment, int i) {
        this.kind = i;
        this.target = userMineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        UserMineFragment userMineFragment = this.target;
        // Kind 0 opens the font settings screen, 1 sends a Settings action to the view model, 2
        // may load the profile, and any other value, including negatives, falls to the default
        // branch.
        switch (i) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), UserMineFontSettingActivity.class));
                return;
            case 1:
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel mineViewModel = userMineFragment.viewModel;
                // The view model field can still be null if the click arrives before it has been
                // assigned, so this branch checks before using it.
                if (mineViewModel != null) {
                    mineViewModel.onAction(MineAction.Settings.INSTANCE);
                    return;
                } else {
                    ObjectUtils.throwUninitialized("viewModel");
                    throw null;
                }
            case 2:
                FTAutoTrack.trackViewOnClick(view);
                // The profile is loaded when there is no session or the theme check fails; with a
                // session and an active theme the click is only tracked and does nothing more.
                if (UserMineFragment.getSession() == null || !ThemeAware.isThemeActive()) {
                    userMineFragment.loadUserProfile();
                    return;
                }
                return;
            // The default branch reads the LoadingViewModel from refreshCallback's value each time
            // it runs and calls ensureLoading on it.
            default:
                FTAutoTrack.trackViewOnClick(view);
                ((LoadingViewModel) userMineFragment.refreshCallback.getValue()).ensureLoading();
                return;
        }
    }
}
