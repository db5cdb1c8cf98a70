/*
 * Shows the account logoff warning screen and drives the verification panel where the user
 * confirms logoff by SMS code or WeChat. onCreate checks every required view and builds two
 * bindings. It fills the notice, points and welfare texts from intent extras, reads the cached
 * phone number and attaches listener objects that call back into this activity. refreshPhoneState
 * switches the panel between the phone and WeChat groups depending on whether a number is known,
 * and refreshActions follows the submitting flag. requestLogoff sets submitting, shows a shared
 * loading dialog and launches the request as a lifecycle-scoped coroutine; onDestroy cancels the
 * countdown job and dismisses that dialog.
 */
package com.brivelix.user.impl.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import com.wh.yuyabo.R;

import unnamed.FontScale;
import unnamed.ActivityBinding;
import unnamed.LogoffTipClickListener;
import kotlinx.coroutines.Job;
import unnamed.LoadingDialog;
import unnamed.CoroutineRunner;
import unnamed.DispatchRunnable;
import unnamed.LinkClickSpan;
import unnamed.ActivityInitializer;
import unnamed.StringUtils;
import unnamed.ToastHelper;
import unnamed.CheckChangeListener;
import unnamed.ActionClickListener;
import unnamed.TextUtils2;
import unnamed.CoroutineTaskLambda;
import unnamed.ObjectUtils;
import unnamed.AsterManager;
import unnamed.UserInfo;
import unnamed.StatusLevel;
import unnamed.UserAuthApi;
import unnamed.ActivityCountdownLambda;
import unnamed.SwitchFunction0;
import unnamed.SessionCache;
import kotlin.Result.Failure;
import unnamed.ErrorThrower;
import unnamed.UserMineRepositoryImpl;
import unnamed.CoroutineLauncher;

/**
 * The static helpers take the activity explicitly. binding stays null until onCreate has found
 * every required view, so any helper or listener reached before that fails at its null check.
 */
public final class UserMineLogoffTipActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    /**
     * Main-screen binding. Its verifyOrPhoneTip field holds a second binding of the same type for
     * the verification panel, and each field name covers one role per binding.
     */
    public ActivityBinding binding;
    /**
     * Set by requestLogoff before a request is launched. While it is true, new requests are
     * ignored and refreshActions disables both confirm buttons.
     */
    public boolean submitting;
    public boolean confirmed;
    /**
     * Holds the countdown job from startCountdown so that a restart or onDestroy can cancel it.
     */
    public Job logoffJob;
    /**
     * Created on first use in requestLogoff and reused afterwards.
     */
    public LoadingDialog dialog;
    public final UserMineRepositoryImpl lock = new UserMineRepositoryImpl();
    /**
     * Trimmed cached mobile number, empty when none is known. A blank value selects the WeChat
     * group in refreshPhoneState.
     */
    public String phone = "";

    /**
     * Moves focus to the verification code field, then posts a task of kind 0 for this activity
     * that runs 200 ms later on that field's message queue.
     */
    public static final void focusVerifyCode(UserMineLogoffTipActivity activity) {
        ActivityBinding current = activity.binding;
        if (current == null) {
            // Reports that binding is not set yet; the throw null stops this path even if that
            // call returns.
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((EditText) ((ActivityBinding) current.verifyOrPhoneTip).noticeOrCode).requestFocus();
        ActivityBinding again = activity.binding;
        if (again == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((EditText) ((ActivityBinding) again.verifyOrPhoneTip).noticeOrCode)
                .postDelayed(new DispatchRunnable(activity, 0), 200L);
    }

    // Relaunches the app from its launcher entry, clearing the current task.
    public static final void restartApp(UserMineLogoffTipActivity activity) {
        Intent launchIntent = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());
        // Without a launch entry there is nothing to restart, so the screen just closes.
        if (launchIntent == null) {
            activity.finish();
            return;
        }
        // addFlags keeps any flags already on the launch intent and adds these on top.
        launchIntent.addFlags(335577088);
        activity.startActivity(launchIntent);
    }

    /**
     * Cancels any running countdown first, so repeated calls never leave two countdowns started
     * here running together.
     */
    public static final void startCountdown(UserMineLogoffTipActivity activity) {
        Job job = activity.logoffJob;
        if (job != null) {
            job.cancel(null);
        }
        activity.logoffJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new ActivityCountdownLambda(activity, null, 1), 3);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is passed through unchanged; otherwise the context returned by FontScale
        // becomes this activity's base context.
        super.attachBaseContext((context != null) ? FontScale.wrapContext(context) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ActivityInitializer.initialize(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated without a parent so it can become the content view once all bindings are
        // checked.
        View root = layoutInflater.inflate(R.layout.activity_user_mine_logoff_tip, null, false);
        // View and id reported when a required child view is missing
        View missingIn = root;
        int missingId;
        ActivityBinding activityBinding = null;
        // Each lookup sets missingId first and breaks out of this block at the first missing view,
        // leaving activityBinding null. Some views are looked up only to confirm they exist and
        // are not kept.
        bind:
        {
            missingId = R.id.user_logoff_agreement;
            CheckBox agreement = (CheckBox) ViewBindings.findChildViewById(root, R.id.user_logoff_agreement);
            if (agreement == null) {
                break bind;
            }
            missingId = R.id.user_logoff_asset_group;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.user_logoff_asset_group) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_back;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.user_logoff_back);
            if (back == null) {
                break bind;
            }
            missingId = R.id.user_logoff_cancel;
            AppCompatTextView cancel = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.user_logoff_cancel);
            if (cancel == null) {
                break bind;
            }
            missingId = R.id.user_logoff_confirm;
            AppCompatButton confirm = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.user_logoff_confirm);
            if (confirm == null) {
                break bind;
            }
            missingId = R.id.user_logoff_important;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.user_logoff_important) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_notice;
            AppCompatTextView notice = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.user_logoff_notice);
            if (notice == null) {
                break bind;
            }
            missingId = R.id.user_logoff_notice_icon;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.user_logoff_notice_icon) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_points;
            AppCompatTextView points = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.user_logoff_points);
            if (points == null) {
                break bind;
            }
            missingId = R.id.user_logoff_points_group;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.user_logoff_points_group) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_tip_content;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.user_logoff_tip_content) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_title;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.user_logoff_title) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_toolbar;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.user_logoff_toolbar) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_toolbar_group;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.user_logoff_toolbar_group) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify;
            View verifyRoot = ViewBindings.findChildViewById(root, R.id.user_logoff_verify);
            if (verifyRoot == null) {
                break bind;
            }
            // The ids from here up to the WeChat group live inside the verification panel, so
            // lookups and error reports switch to that subtree.
            missingIn = verifyRoot;
            missingId = R.id.user_logoff_verify_close;
            FrameLayout close = (FrameLayout) ViewBindings.findChildViewById(verifyRoot, R.id.user_logoff_verify_close);
            if (close == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_code;
            EditText code = (EditText) ViewBindings.findChildViewById(verifyRoot, R.id.user_logoff_verify_code);
            if (code == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_confirm_phone;
            AppCompatButton confirmPhone = (AppCompatButton) ViewBindings.findChildViewById(verifyRoot,
                    R.id.user_logoff_verify_confirm_phone);
            if (confirmPhone == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_confirm_wechat;
            AppCompatButton confirmWechat = (AppCompatButton) ViewBindings.findChildViewById(verifyRoot,
                    R.id.user_logoff_verify_confirm_wechat);
            if (confirmWechat == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_desc;
            if ((AppCompatTextView) ViewBindings.findChildViewById(verifyRoot, R.id.user_logoff_verify_desc) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_get_code;
            TextView getCode = (TextView) ViewBindings.findChildViewById(verifyRoot, R.id.user_logoff_verify_get_code);
            if (getCode == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_phone;
            LinearLayoutCompat phoneGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(verifyRoot,
                    R.id.user_logoff_verify_phone);
            if (phoneGroup == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_phone_tip;
            AppCompatTextView phoneTip = (AppCompatTextView) ViewBindings.findChildViewById(verifyRoot,
                    R.id.user_logoff_verify_phone_tip);
            if (phoneTip == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_status_spacer;
            if ((CommonStatusBarSpacerView) ViewBindings.findChildViewById(verifyRoot,
                    R.id.user_logoff_verify_status_spacer) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_title;
            if ((AppCompatTextView) ViewBindings.findChildViewById(verifyRoot, R.id.user_logoff_verify_title) == null) {
                break bind;
            }
            missingId = R.id.user_logoff_verify_wechat;
            LinearLayoutCompat wechatGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(verifyRoot,
                    R.id.user_logoff_verify_wechat);
            if (wechatGroup == null) {
                break bind;
            }
            // The panel gets its own binding of the same type, which is then nested in the main
            // binding.
            ActivityBinding verifyBinding = new ActivityBinding((ConstraintLayout) verifyRoot, close, code,
                    confirmPhone, confirmWechat, getCode, phoneGroup, phoneTip, wechatGroup);
            // Back to the main layout for the welfare views.
            missingIn = root;
            missingId = R.id.user_logoff_welfare;
            AppCompatTextView welfare = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.user_logoff_welfare);
            if (welfare == null) {
                break bind;
            }
            missingId = R.id.user_logoff_welfare_group;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.user_logoff_welfare_group) == null) {
                break bind;
            }
            activityBinding = new ActivityBinding((ConstraintLayout) root, agreement, back, cancel, confirm, notice,
                    points, verifyBinding, welfare);
        }
        if (activityBinding == null) {
            // For example, if the verify code field is absent, missingIn is verifyRoot and the
            // message ends with that field's full resource name.
            ErrorThrower.raise("Missing required view with ID: "
                    .concat(missingIn.getResources().getResourceName(missingId)));
            // Ends onCreate early, so binding stays null and no listeners or texts are set.
            return;
        }
        this.binding = activityBinding;
        this.setContentView((ConstraintLayout) root);

        SessionCache sessionCache = SessionCache.INSTANCE;
        // The phone number comes only from the session cache, never from the intent.
        UserInfo user = sessionCache.getCachedInfo();
        String phone;
        if (user != null) {
            phone = user.mobile;
        } else {
            phone = null;
        }
        // A missing user and a missing mobile both give an empty string, so phone is never null.
        this.phone = StringUtils.trim(phone == null ? "" : phone).toString();

        ActivityBinding backBinding = this.binding;
        if (backBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((ImageButton) backBinding.backOrWechatConfirm).setOnClickListener(new LogoffTipClickListener(this, 0));

        ActivityBinding cancelBinding = this.binding;
        if (cancelBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatTextView) cancelBinding.cancelOrGetCode).setOnClickListener(new LogoffTipClickListener(this, 1));

        ActivityBinding checkboxBinding = this.binding;
        if (checkboxBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        TextView checkBox = (CheckBox) checkboxBinding.agreementOrClose;
        int color = ContextCompat.getColor(this, R.color.user_mine_about_link);
        // The text is built as prefix, then link text, then suffix; only the link part carries the
        // color and click spans.
        SpannableStringBuilder builder = new SpannableStringBuilder()
                .append(getString(R.string.user_mine_logoff_agreement_prefix));
        String linkText = this.getString(R.string.user_mine_logoff_agreement_link);
        SwitchFunction0 action = new SwitchFunction0(this, 20);
        SpannableString spannable = new SpannableString(linkText);
        // Both spans cover the whole link text, from index 0 to its length.
        spannable.setSpan(new ForegroundColorSpan(color), 0, linkText.length(), 33);
        // Tapping the link runs the SwitchFunction0 action built with this activity and 20.
        spannable.setSpan(new LinkClickSpan(action), 0, linkText.length(), 33);
        builder.append(spannable);
        SpannableStringBuilder fullText = builder.append(this.getString(R.string.user_mine_logoff_agreement_suffix));
        checkBox.setText(fullText);

        checkboxBinding = this.binding;
        if (checkboxBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((CheckBox) checkboxBinding.agreementOrClose).setMovementMethod(LinkMovementMethod.getInstance());
        checkboxBinding = this.binding;
        if (checkboxBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((CheckBox) checkboxBinding.agreementOrClose).setHighlightColor(0);
        checkboxBinding = this.binding;
        if (checkboxBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((CheckBox) checkboxBinding.agreementOrClose).setOnCheckedChangeListener(new CheckChangeListener(this, 3));

        checkboxBinding = this.binding;
        if (checkboxBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatButton) checkboxBinding.confirmOrPhoneConfirm).setOnClickListener(new LogoffTipClickListener(this, 2));

        checkboxBinding = this.binding;
        if (checkboxBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        // All following listeners sit on the verification panel's views.
        ActivityBinding safeBinding = (ActivityBinding) checkboxBinding.verifyOrPhoneTip;
        ((FrameLayout) safeBinding.agreementOrClose).setOnClickListener(new LogoffTipClickListener(this, 3));
        safeBinding.cancelOrGetCode.setOnClickListener(new LogoffTipClickListener(this, 4));
        ((AppCompatButton) safeBinding.confirmOrPhoneConfirm)
                .setOnClickListener(new ActionClickListener(27, safeBinding, this));
        ((AppCompatButton) safeBinding.backOrWechatConfirm).setOnClickListener(new LogoffTipClickListener(this, 5));

        // Missing extras give 0 and negative values are clamped to 0, so a points extra of -5
        // shows as 0.
        int total = this.getIntent().getIntExtra("user_logoff_points", 0);
        if (total < 0) {
            total = 0;
        }
        int welfare = this.getIntent().getIntExtra("user_logoff_welfare_coupons", 0);
        if (welfare < 0) {
            welfare = 0;
        }
        int cooldown = this.getIntent().getIntExtra("user_logoff_cooldown_days", 0);
        if (cooldown < 0) {
            cooldown = 0;
        }

        ActivityBinding textBinding = this.binding;
        if (textBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatTextView) textBinding.noticeOrCode)
                .setText(this.getString(R.string.user_mine_logoff_notice_format, cooldown));
        textBinding = this.binding;
        if (textBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatTextView) textBinding.pointsOrPhoneGroup)
                .setText(this.getString(R.string.user_mine_logoff_points_format, total));
        textBinding = this.binding;
        if (textBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatTextView) textBinding.welfareOrWechatGroup)
                .setText(this.getString(R.string.user_mine_logoff_welfare_format, welfare));
        // Runs before the background load, so the panel shows the WeChat group right away when no
        // phone is cached.
        this.refreshPhoneState();
        if (!StringUtils.isBlank(this.phone)) {
            return;
        }
        // No phone known yet: load it in the background
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineRunner(29, this, null), 3);
    }

    @Override
    public final void onDestroy() {
        // Stops the countdown job along with the activity.
        Job job = this.logoffJob;
        if (job != null) {
            job.cancel(null);
        }

        // The dialog is dismissed before super.onDestroy, so no dialog window stays attached to a
        // finished activity.
        this.dismissDialog();
        super.onDestroy();
    }

    public final void dismissDialog() {
        LoadingDialog dialog = this.dialog;
        // Acts only on a dialog that exists and is showing, so calling this with no dialog or a
        // hidden one does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Picks which group the verification panel shows from whether phone is blank, and fills in the
     * masked number when it is not. It reads phone only when called, so it must run again after
     * phone changes.
     */
    public final void refreshPhoneState() {
        boolean phoneMissing = StringUtils.isBlank(this.phone);
        ActivityBinding current = this.binding;
        if (current == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        View phoneGroup = (LinearLayoutCompat) ((ActivityBinding) current.verifyOrPhoneTip).pointsOrPhoneGroup;
        // Exactly one of the phone and WeChat groups is visible: the phone group when a number is
        // known, the WeChat group otherwise.
        phoneGroup.setVisibility(!phoneMissing ? 0 : 8);
        current = this.binding;
        if (current == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        ((LinearLayoutCompat) ((ActivityBinding) current.verifyOrPhoneTip).welfareOrWechatGroup)
                .setVisibility(phoneMissing ? 0 : 8);
        if (!phoneMissing) {
            current = this.binding;
            if (current == null) {
                ObjectUtils.throwUninitialized("binding");
                throw null;
            }
            TextView phoneTip = (AppCompatTextView) ((ActivityBinding) current.verifyOrPhoneTip).verifyOrPhoneTip;
            // Numbers longer than four characters keep the first three and last four, so
            // 12345678901 becomes 123****8901; shorter numbers are shown as they are.
            String number = this.phone;
            // Mask the middle digits of the phone number
            phoneTip.setText(this.getString(R.string.user_mine_logoff_phone_tip_format, (number.length() > 4)
                    ? TextUtils2.concatStrings(number.substring(0, 3), "****", number.substring(number.length() - 4))
                    : number));
        }
    }

    /**
     * The phone and WeChat confirm buttons take taps again once no logoff request is running.
     */
    public final void refreshActions() {
        ActivityBinding current = this.binding;
        if (current == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        // Both buttons follow submitting, so this must be called after that flag changes.
        ActivityBinding verify = (ActivityBinding) current.verifyOrPhoneTip;
        ((AppCompatButton) verify.confirmOrPhoneConfirm).setEnabled(!this.submitting);
        ((AppCompatButton) verify.backOrWechatConfirm).setEnabled(!this.submitting);
    }

    public final void showToast(int resourceId) {
        Handler handler = ToastHelper.mainHandler;
        // Shows the given string resource at INFO level through ToastHelper.
        ToastHelper.show(this, resourceId, StatusLevel.INFO);
    }

    /**
     * Starts one logoff request with the WeChat code and the SMS code; calls made while submitting
     * is set are ignored.
     */
    public final void requestLogoff(String wechatCode, String smsCode) {
        if (this.submitting) {
            return;
        }
        Object result;
        // A failing capability lookup is caught and wrapped as a Failure, which the next step
        // turns into null.
        try {
            result = (UserAuthApi) AsterManager.instance.getCapability(UserAuthApi.class);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        UserAuthApi authApi = (UserAuthApi) ((result instanceof Failure) ? null : result);
        // With no auth capability the user sees the logoff-failed toast and submitting stays
        // false, so a later tap can try again.
        if (authApi == null) {
            this.showToast(R.string.user_mine_settings_logoff_failed);
            return;
        }
        // Set before the coroutine starts. This method never clears it, so further calls return at
        // the guard until other code resets it.
        this.submitting = true;
        Dialog shown = this.dialog;
        // Shows the dialog only if none is on screen, and reuses an existing dialog rather than
        // creating a second one.
        if (shown == null || !shown.isShowing()) {
            LoadingDialog dialog = this.dialog;
            if (dialog == null) {
                dialog = new LoadingDialog(this);
            }
            dialog.show();
            this.dialog = dialog;
        }

        // Launched in the lifecycle scope with both codes and the auth capability, so it is
        // cancelled when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineTaskLambda(this, wechatCode, smsCode, authApi, null, 18), 3);
    }
}
