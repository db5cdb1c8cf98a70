/*
 * Shared click handler whose kind selects one of two behaviours. Kind 0 treats target as a
 * FeedbackSelectImagesTask, removes entry action from its images and calls notifyDataSetChanged.
 * Any other kind treats target as a UserMineFragment and either sends a device click carrying
 * action to its view model or calls loadUserProfile. Both branches record the click with
 * FTAutoTrack first.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Only 0 picks the feedback-image branch; every other value falls to the fragment branch.
     */
    public final int kind;
    public final int action;
    /**
     * Cast according to kind, so a target that does not match its kind fails with
     * ClassCastException on click.
     */
    public final Object target;


    public ActionClickListener2(Object obj, int action, int kind) {
        this.kind = kind;
        this.target = obj;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int action = this.action;
        Object obj = this.target;
        switch (kind) {
            case 0:
                FeedbackSelectImagesTask feedbackSelectImagesTask = (FeedbackSelectImagesTask) obj;
                FTAutoTrack.trackViewOnClick(view);
                feedbackSelectImagesTask.images.remove(action);
                feedbackSelectImagesTask.notifyDataSetChanged();
                return;
            default:
                UserMineFragment userMineFragment = (UserMineFragment) obj;
                FTAutoTrack.trackViewOnClick(view);
                // The device action goes out outside guest mode, or in guest mode when a session
                // exists and the user is logged in; every other guest case calls loadUserProfile
                // instead.
                if (!userMineFragment.isGuestMode() || (UserMineFragment.getSession() != null && UserSession.isLoggedIn())) {
                    MineViewModel mineViewModel = userMineFragment.viewModel;
                    // viewModel must be set before clicks arrive, otherwise throwUninitialized
                    // runs.
                    if (mineViewModel == null) {
                        ObjectUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    mineViewModel.onAction(new MineAction.DeviceClick(action));
                    return;
                }
                userMineFragment.loadUserProfile();
                return;
        }
    }
}
