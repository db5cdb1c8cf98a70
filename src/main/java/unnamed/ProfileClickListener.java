/*
 * Handles clicks for a user profile screen, with one instance per button and the integer action
 * picking what a click does. Every branch first reports the click to FTAutoTrack. It then acts on
 * the activity's state: its lifecycle, the pending WeChat login, the sync flag and the user info.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity;
import com.brivelix.user.impl.ui.activity.UserMineProfileActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final UserMineProfileActivity activity;

    public ProfileClickListener(UserMineProfileActivity userMineProfileActivity, int i) {
        this.action = i;
        this.activity = userMineProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        final UserMineProfileActivity userMineProfileActivity = this.activity;
        // Action 0 opens mobile binding with auth.change_mobile set, 1 finishes the activity, 2
        // binds WeChat, and every other value starts a SyncProfile WeChat login.
        switch (i) {
            case 0:
                int i2 = UserMineProfileActivity.None;
                FTAutoTrack.trackViewOnClick(view);
                ThemeAware themeAware = (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
                // The screen opens only when the ThemeAware capability is registered and active
                // and the activity is neither finishing nor destroyed; otherwise the click does
                // nothing.
                if (themeAware != null && ThemeAware.isThemeActive() && !userMineProfileActivity.isFinishing() && !userMineProfileActivity.isDestroyed()) {
                    Intent intent = new Intent(userMineProfileActivity, (Class<?>) AuthCurrentMobileBindingActivity.class);
                    intent.putExtra("auth.change_mobile", true);
                    userMineProfileActivity.startActivity(intent);
                    break;
                }
                break;
            case 1:
                int i3 = UserMineProfileActivity.None;
                FTAutoTrack.trackViewOnClick(view);
                userMineProfileActivity.finish();
                break;
            case 2:
                int i4 = UserMineProfileActivity.None;
                FTAutoTrack.trackViewOnClick(view);
                // A login already pending or a sync in progress makes the click a no-op, so
                // repeated taps here do not start a second WeChat flow.
                if (userMineProfileActivity.pendingWechatLogin == null && !userMineProfileActivity.syncing) {
                    UserMineProfile userMineProfile = userMineProfileActivity.userInfo;
                    // An account that is already bound gets an info toast instead of a new bind; a
                    // null profile is treated as unbound.
                    if (userMineProfile != null && userMineProfile.wechatBound) {
                        Handler handler = ToastHelper.mainHandler;
                        ToastHelper.show(userMineProfileActivity, R.string.user_mine_profile_wechat_bound, StatusLevel.INFO);
                        break;
                    } else {
                        userMineProfileActivity.startWechatLogin(WechatAuthRequest.BindWechat);
                        break;
                    }
                }
                break;
            default:
                int i5 = UserMineProfileActivity.None;
                FTAutoTrack.trackViewOnClick(view);
                if (userMineProfileActivity.pendingWechatLogin == null && !userMineProfileActivity.syncing) {
                    userMineProfileActivity.startWechatLogin(WechatAuthRequest.SyncProfile);
                    break;
                }
                break;
        }
    }
}
