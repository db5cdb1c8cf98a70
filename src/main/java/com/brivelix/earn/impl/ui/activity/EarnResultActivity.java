/*
 * Shows the result page for a withdrawal order passed in the order extra. It also provides
 * showSpeedUpDialog, a suspending dialog that offers watching a video. onCreate binds the page and
 * captures the account key. onResume finishes when the account changed or the order is blank;
 * otherwise it launches one coroutine, guarded by isSubmitting. onNewIntent cancels that coroutine
 * and clears the guard so the next resume handles the new order. showSpeedUpDialog fills the
 * amount, the highlighted hint and the button label, scales the content to fit, and wires an
 * animator on the button, then suspends the calling coroutine.
 */
package com.brivelix.earn.impl.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.math.BigDecimal;

import unnamed.Sentinel;
import unnamed.ActivityUserMineSwitchTenantBinding;
import unnamed.ChildJob;
import unnamed.AnimationUpdateListener;
import unnamed.LaunchCoroutine;
import unnamed.FrameItemBinding;
import unnamed.Checks;
import unnamed.SpeedUpClickListener;
import unnamed.CenterDialog;
import unnamed.StringUtils;
import androidx.lifecycle.ViewModel;
import unnamed.ObjectUtils;
import unnamed.CashoutManager;
import unnamed.LazyValue2;
import unnamed.OpcodeRunnable;
import unnamed.Outcome;
import unnamed.ParentLayoutListener;
import unnamed.CancellableContinuation;
import kotlinx.coroutines.Job;
import unnamed.BaseEdgeToEdgeActivity2;
import unnamed.FinishOnClickListener;
import unnamed.SpeedUpDismissListener;
import unnamed.EarnResultProvider;
import unnamed.DismissClickListener;
import unnamed.DialogDismissAction;
import unnamed.Preconditions2;
import unnamed.CoroutineBuildersKt;

public final class EarnResultActivity extends BaseEdgeToEdgeActivity2 {

    public static final int INITIAL_VALUE = 0;

    /**
     * Lazily created through EarnResultProvider case 0 and returned by getViewModel.
     */
    public final LazyValue2 dispatcherHolder;

    /**
     * Lazily created through EarnResultProvider case 1 and cast to CashoutManager when read.
     */
    public final LazyValue2 sessionHolder;

    public final Outcome stateHolder;

    /**
     * Built in onCreate. firstView is the back icon, secondView the back-to-wallet text, and root
     * the page's LinearLayout.
     */
    public FrameItemBinding binding;

    /**
     * True once onResume has launched the coroutine for the current intent. It stops later resumes
     * from launching another, and onNewIntent resets it.
     */
    public boolean isSubmitting;

    /**
     * Account key captured at creation and compared on every resume. It is empty until onCreate
     * runs.
     */
    public String sessionKey;

    /**
     * The coroutine launched from onResume, kept so onNewIntent can cancel it.
     */
    public Job pendingJob;

    public EarnResultActivity() {
        EarnResultProvider viewModelFactory = new EarnResultProvider(this, 0);
        LazyValue2 deviceParamsLazy = new LazyValue2(viewModelFactory);
        this.dispatcherHolder = deviceParamsLazy;
        EarnResultProvider sessionFactory = new EarnResultProvider(this, 1);
        LazyValue2 sessionLazy = new LazyValue2(sessionFactory);
        this.sessionHolder = sessionLazy;
        this.stateHolder = new Outcome();
        this.sessionKey = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((CashoutManager) this.sessionHolder.getValue()).getClass();
        this.sessionKey = CashoutManager.currentAccountKey();
        final View inflate = getLayoutInflater().inflate(R.layout.earn_ref_activity_net_earn_withdraw_result, null, false);
        // i holds the ID being looked up, so the failure message names the first missing view.
        int i = R.id.earn_ref_btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById((View) inflate, R.id.earn_ref_btn_back);
        if (imageView != null) {
            i = R.id.earn_ref_btn_back_to_wallet;
            TextView textView = (TextView) ViewBindings.findChildViewById((View) inflate, R.id.earn_ref_btn_back_to_wallet);
            if (textView != null) {
                i = R.id.earn_ref_nav_bar;
                if (((RelativeLayout) ViewBindings.findChildViewById((View) inflate, R.id.earn_ref_nav_bar)) != null) {
                    i = R.id.earn_ref_tv_result_desc;
                    if (((TextView) ViewBindings.findChildViewById((View) inflate, R.id.earn_ref_tv_result_desc)) != null) {
                        i = R.id.earn_ref_tv_result_title;
                        if (((TextView) ViewBindings.findChildViewById((View) inflate, R.id.earn_ref_tv_result_title)) != null) {
                            i = R.id.earn_ref_tv_withdrawal_no;
                            if (((TextView) ViewBindings.findChildViewById((View) inflate, R.id.earn_ref_tv_withdrawal_no)) != null) {
                                i = R.id.earn_result_icon;
                                if (((ImageView) ViewBindings.findChildViewById((View) inflate, R.id.earn_result_icon)) != null) {
                                    // Besides the root, only the back icon and the back-to-wallet
                                    // text are kept. The other views are only checked to exist.
                                    this.binding = new FrameItemBinding(16, (LinearLayout) inflate, imageView, textView);
                                    setContentView((View) inflate);
                                    FrameItemBinding frameItemBinding = this.binding;
                                    if (frameItemBinding != null) {
                                        ((ImageView) frameItemBinding.firstView).setOnClickListener(new FinishOnClickListener(this, 0));
                                        FrameItemBinding frameItemBinding2 = this.binding;
                                        if (frameItemBinding2 != null) {
                                            ((TextView) frameItemBinding2.secondView).setOnClickListener(new FinishOnClickListener(this, 1));
                                            FrameItemBinding frameItemBinding3 = this.binding;
                                            if (frameItemBinding3 != null) {
                                                ViewCompat.setOnApplyWindowInsetsListener((View) (LinearLayout) frameItemBinding3.root, (v, insets) -> {
                                                    // The page is drawn edge to edge: the root is padded by the system bars.
                                                    androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
                                                    v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                                                    return insets;
                                                });
                                                return;
                                            }
                                            ObjectUtils.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ObjectUtils.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    ObjectUtils.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent.
        Preconditions2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Cancels the coroutine tied to the previous intent before the intent is replaced.
        Job childJob = this.pendingJob;
        if (childJob != null) {
            childJob.cancel(null);
        }
        this.pendingJob = null;
        // setIntent makes later getIntent calls, in onResume and showSpeedUpDialog, read the new
        // order and amount.
        setIntent(intent);
        // Clearing the guard lets the resume that follows launch work for the new order.
        this.isSubmitting = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((CashoutManager) this.sessionHolder.getValue()).getClass();
        // A different account since creation ends the page.
        if (!CashoutManager.currentAccountKey().equals(this.sessionKey)) {
            finish();
            return;
        }
        // A missing order extra is treated like an empty one, so a blank or absent order finishes
        // the page.
        String stringExtra = getIntent().getStringExtra("order");
        if (stringExtra == null) {
            stringExtra = "";
        }
        if (StringUtils.isBlank(stringExtra)) {
            finish();
        } else if (!this.isSubmitting) {
            this.isSubmitting = true;
            this.pendingJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LaunchCoroutine(24, this, null), 3);
        }
    }
    @Override
    public final ViewModel getViewModel() {
        return (ViewModel) this.dispatcherHolder.getValue();
    }

    /**
     * Builds a cancellable continuation over launchCoroutine, shows the dialog, and returns
     * continuation.getResult(), so the calling coroutine waits on that continuation. str is an
     * optional label for the watch-video button.
     */
    public static final Object showSpeedUpDialog(EarnResultActivity earnResultActivity, String str, LaunchCoroutine launchCoroutine) {
        int i2 = 1;
        CancellableContinuation continuation = new CancellableContinuation(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(launchCoroutine));
        continuation.initCancellability();
        View inflate = earnResultActivity.getLayoutInflater().inflate(R.layout.earn_ref_dialog_net_earn_withdraw_speed_up, null, false);
        // i3 holds the ID being looked up, so the failure names the first missing dialog view.
        int i3 = R.id.earn_ref_amount_group;
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_amount_group)) != null) {
            i3 = R.id.earn_ref_arrival_hint;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_arrival_hint)) != null) {
                i3 = R.id.earn_ref_btn_close;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.earn_ref_btn_close);
                if (imageButton != null) {
                    i3 = R.id.earn_ref_btn_watch_video;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_btn_watch_video);
                    if (textView != null) {
                        i3 = R.id.earn_ref_content;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_content);
                        if (linearLayout != null) {
                            i3 = R.id.earn_ref_line_green_view;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_line_green_view)) != null) {
                                i3 = R.id.earn_ref_progress_panel;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_progress_panel);
                                if (frameLayout != null) {
                                    i3 = R.id.earn_ref_speed_panel;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_speed_panel)) != null) {
                                        i3 = R.id.earn_ref_success_title_group;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_success_title_group)) != null) {
                                            i3 = R.id.earn_ref_tv_amount;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_tv_amount);
                                            if (textView2 != null) {
                                                i3 = R.id.earn_ref_tv_review_desc;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_tv_review_desc);
                                                if (textView3 != null) {
                                                    ActivityUserMineSwitchTenantBinding dialogBinding = new ActivityUserMineSwitchTenantBinding((FrameLayout) inflate, imageButton, textView, linearLayout, frameLayout, textView2, textView3);
                                                    Intent intent = earnResultActivity.getIntent();
                                                    // Without an amount_cent extra, the amount text
                                                    // falls back to the earn_amount_missing string.
                                                    if (!intent.hasExtra("amount_cent")) {
                                                        intent = null;
                                                    }
                                                    String str2;
                                                    if (intent == null) {
                                                        str2 = earnResultActivity.getString(R.string.earn_amount_missing);
                                                    } else {
                                                        // Example: 12345 cents becomes 123.45 and 5 becomes
                                                        // 0.05. The 0 default is never used here, because
                                                        // the extra was checked above.
                                                        long longExtra = intent.getLongExtra("amount_cent", 0);
                                                        // Amount is stored in cents
                                                        String plainString = new BigDecimal(longExtra).movePointLeft(2).toPlainString();
                                                        str2 = plainString == null ? earnResultActivity.getString(R.string.earn_amount_missing) : plainString;
                                                    }
                                                    textView2.setText(str2);
                                                    String string = earnResultActivity.getString(R.string.earn_ref_net_earn_withdraw_speed_review_hint);
                                                    String string2 = earnResultActivity.getString(R.string.earn_ref_net_earn_withdraw_speed_review_hint_highlight);
                                                    SpannableString spannableString = new SpannableString(string);
                                                    // Colors only the first occurrence of the highlight
                                                    // text. Example: a highlight of length 3 found at
                                                    // index 14 is colored from 14 to 17. If it is not
                                                    // found, the index is negative and the hint stays
                                                    // plain.
                                                    int highlightStart = StringUtils.indexOf(string, string2, 0, false, 6);
                                                    if (highlightStart >= 0) {
                                                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                                                        // inserted at either edge of the span does not take
                                                        // the color.
                                                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(earnResultActivity, R.color.earn_secondary_withdraw_speed_amount)), highlightStart, string2.length() + highlightStart, 33);
                                                    }
                                                    textView3.setText(spannableString);
                                                    int i4 = R.string.earn_ref_net_earn_withdraw_speed_watch_video;
                                                    String str3 = null;
                                                    // A non-null, non-blank str becomes the button
                                                    // label. Null or blank falls back to the default
                                                    // watch-video string.
                                                    if (str != null) {
                                                        if (!StringUtils.isBlank(str)) {
                                                            str3 = str;
                                                        }
                                                        if (str3 == null) {
                                                            str3 = earnResultActivity.getString(i4);
                                                        }
                                                    } else {
                                                        str3 = earnResultActivity.getString(i4);
                                                    }
                                                    textView.setText(str3);
                                                    FrameLayout frameLayout2 = (FrameLayout) inflate;
                                                    // Shrink the content to fit inside the dialog root with side margins
                                                    if (!frameLayout2.isLaidOut() || frameLayout2.isLayoutRequested()) {
                                                        // Before the root has a settled size, the scaling is
                                                        // left to a layout-change listener that holds the
                                                        // dialog binding.
                                                        frameLayout2.addOnLayoutChangeListener(new ParentLayoutListener(dialogBinding, 2));
                                                    } else {
                                                        float density = frameLayout2.getResources().getDisplayMetrics().density;
                                                        // The scale is the smaller of the width and height
                                                        // ratios after 16 dp side margins and 12 dp top and
                                                        // bottom margins, capped at 1 so the content never
                                                        // grows. Example: density 3, root 1080x1920, content
                                                        // 1100x1600 gives (1080-96)/1100 = 0.89 and
                                                        // (1920-72)/1600 = 1.16, so 0.89.
                                                        float min = Math.min(1.0f, Math.min((((float) frameLayout2.getWidth()) - (16.0f * density * 2.0f)) / ((float) linearLayout.getWidth()), (((float) frameLayout2.getHeight()) - ((12.0f * density) * 2.0f)) / ((float) linearLayout.getHeight())));
                                                        // A root smaller than its margins gives a negative
                                                        // ratio, which is clamped to 0.
                                                        if (min < 0.0f) {
                                                            min = 0.0f;
                                                        }
                                                        // The pivot is at the center so the scaled content
                                                        // stays centered.
                                                        linearLayout.setPivotX(((float) linearLayout.getWidth()) / 2.0f);
                                                        linearLayout.setPivotY(((float) linearLayout.getHeight()) / 2.0f);
                                                        linearLayout.setScaleX(min);
                                                        linearLayout.setScaleY(min);
                                                    }
                                                    CenterDialog dialog = new CenterDialog(earnResultActivity, frameLayout2, true, false, 20);
                                                    // keyTimes and scales pair by index. The scale
                                                    // values alternate between 1.1 and 1.0 up to about
                                                    // 0.785 of the cycle and then stay at 1.0.
                                                    float[] keyTimes = {0.0f, 0.15701f, 0.31401f, 0.47102f, 0.62802f, 0.78503f, 1.0f};
                                                    float[] scales = {1.1f, 1.0f, 1.1f, 1.0f, 1.1f, 1.0f, 1.0f};
                                                    PathInterpolator pathInterpolator = new PathInterpolator(0.5f, 0.0f, 0.5f, 1.0f);
                                                    // Runs linearly from 0 to 1 over 2039 ms and repeats
                                                    // without end (-1 is INFINITE).
                                                    // AnimationUpdateListener receives keyTimes, scales,
                                                    // the path easing curve and the watch-video button.
                                                    ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                                                    animator.setDuration(2039);
                                                    animator.setRepeatCount(-1);
                                                    animator.setInterpolator(new LinearInterpolator());
                                                    animator.addUpdateListener(new AnimationUpdateListener(keyTimes, scales, pathInterpolator, textView, i2));
                                                    // The close button gets a DismissClickListener on
                                                    // the dialog. The watch-video button gets a
                                                    // SpeedUpClickListener that holds both the
                                                    // continuation and the dialog.
                                                    imageButton.setOnClickListener(new DismissClickListener(dialog, 0));
                                                    textView.setOnClickListener(new SpeedUpClickListener(continuation, dialog));
                                                    // Dismissal hands the animator and the continuation
                                                    // to SpeedUpDismissListener. Cancelling the waiting
                                                    // continuation runs DialogDismissAction on the
                                                    // dialog.
                                                    dialog.setOnDismissListener(new SpeedUpDismissListener(animator, continuation));
                                                    continuation.invokeOnCancellation(new DialogDismissAction(dialog, 0));
                                                    dialog.show();
                                                    // Posted after show so it runs once the button is
                                                    // attached. The runnable receives the dialog binding
                                                    // and the animator.
                                                    textView.post(new OpcodeRunnable(i2, dialogBinding, animator));
                                                    // The caller stays suspended until the continuation
                                                    // is resumed or cancelled.
                                                    return continuation.getResult();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a dialog view is missing. The null return follows the failure call.
        Preconditions2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        return null;
    }
}
