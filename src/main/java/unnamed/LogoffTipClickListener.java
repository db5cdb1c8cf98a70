/*
 * Handles clicks on the account logoff tip screen, with behaviour chosen by kind. Kinds 0, 1 and 3
 * close the activity. Kind 2 reveals a verification panel when the agreement box is ticked. Kind 4
 * starts a phone-based request behind a loading dialog, and every other kind starts a WeChat-based
 * request. Every branch reports the click to FT auto-tracking first, and the listener reads and
 * writes the activity's binding, phone, confirmed and dialog state.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineStart;

import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

public final class LogoffTipClickListener implements View.OnClickListener {
    public final int kind;
    public final UserMineLogoffTipActivity activity;

    public LogoffTipClickListener(UserMineLogoffTipActivity userMineLogoffTipActivity, int i) {
        this.kind = i;
        this.activity = userMineLogoffTipActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        UserMineLogoffTipActivity it = this.activity;
        switch (i) {
            case 0: {
                i = UserMineLogoffTipActivity.defaultValue;
                FTAutoTrack.trackViewOnClick(v);
                it.finish();
                break;
            }
            case 1: {
                i = UserMineLogoffTipActivity.defaultValue;
                FTAutoTrack.trackViewOnClick(v);
                it.finish();
                break;
            }
            case 2: {
                i = UserMineLogoffTipActivity.defaultValue;
                FTAutoTrack.trackViewOnClick(v);
                // binding must be set before this kind is clicked; a null binding fails through
                // throwUninitialized.
                ActivityBinding binding = it.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // With the box unticked, the click does nothing beyond tracking.
                if (((CheckBox) binding.agreementOrClose).isChecked()) {
                    ActivityBinding activityUserMineLogoffTipBinding = it.binding;
                    if (activityUserMineLogoffTipBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ConstraintLayout) ((ActivityBinding) activityUserMineLogoffTipBinding.verifyOrPhoneTip).root).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                i = UserMineLogoffTipActivity.defaultValue;
                FTAutoTrack.trackViewOnClick(v);
                it.finish();
                break;
            }
            case 4: {
                i = UserMineLogoffTipActivity.defaultValue;
                FTAutoTrack.trackViewOnClick(v);
                // Surrounding whitespace is trimmed before the blank check, so a phone made only
                // of spaces starts nothing.
                String phone = StringUtils.trim(it.phone).toString();
                // confirmed is set before launching and is not cleared in this branch, so once one
                // click is accepted, later clicks do nothing here.
                if (!StringUtils.isBlank(phone) && !it.confirmed) {
                    it.confirmed = true;
                    Dialog dialog = it.dialog;
                    // A dialog that is already showing is left alone. Otherwise the cached
                    // LoadingDialog is reused, or a new one is created, then shown and stored back
                    // on the activity.
                    if (dialog == null || !dialog.isShowing()) {
                        LoadingDialog loadingDialog = it.dialog;
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(it);
                        }
                        loadingDialog.show();
                        it.dialog = loadingDialog;
                    }
                    // The task runs in the activity's lifecycle scope, so it is cancelled when the
                    // activity is destroyed, and it receives the trimmed phone.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(it), null, null, new SuspendTaskContinuation2(0, it, phone), 3);
                }
                break;
            }
            default: {
                i = UserMineLogoffTipActivity.defaultValue;
                FTAutoTrack.trackViewOnClick(v);
                Object lock = WechatHelper.lock;
                // WeChat needs a non-blank app id and registration. Otherwise the unavailable
                // toast is shown and nothing is launched.
                if (!StringUtils.isBlank(WechatHelper.appId) && WechatHelper.registered) {
                    if (!WechatHelper.isWechatInstalled()) {
                        it.showToast(R.string.user_mine_logoff_wechat_not_installed);
                    } else {
                        // Time-based token that identifies this logoff request
                        StringBuilder sb = new StringBuilder();
                        sb.append("user_logoff_");
                        // Joining wall-clock milliseconds with nanoTime gives a token of the form
                        // user_logoff_<millis>_<nanos>, which is very unlikely to repeat even for
                        // two clicks in the same millisecond.
                        long currentTimeMillis = System.currentTimeMillis();
                        sb.append(currentTimeMillis);
                        sb.append('_');
                        long nanoTime = System.nanoTime();
                        sb.append(nanoTime);
                        // UNDISPATCHED runs the task on the current thread up to its first
                        // suspension, before onClick returns.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(it), null, CoroutineStart.UNDISPATCHED, new CoroutineTask(sb.toString(), it), 1);
                    }
                } else {
                    it.showToast(R.string.user_mine_logoff_wechat_unavailable);
                }
            }
        }
    }
}
