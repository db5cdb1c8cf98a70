package unnamed;

import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import com.brivelix.kit.view.input.KitCodeInputEditText;
import com.wh.yuyabo.R;

import kotlin.jvm.functions.Function0;

/**
 * SMS login screen. Sending a code requires the agreement to be accepted first, either by the
 * checkbox or through the confirmation dialog.
 */
public final class SmsLoginFragment extends BaseFragment<SmsLoginViewModel> {

    /**
     * The view model is created on first access. Mode NONE implies no locking, so read it only
     * from the main thread.
     */
    public final LazyValue viewModel = DurationUtils.lazy(LazyThreadSafetyMode.NONE, new DispatchFunction3(this, 9));
    public ScreenBinding binding;
    public boolean isAgreed;
    public AgreementDialog agreementDialog;

    @Override
    public final SmsLoginViewModel getViewModel() {
        return (SmsLoginViewModel) this.viewModel.getValue();
    }

    public final void openWebPage(String str, String str2) {
        WebHelper.openWebPage(requireContext(), str, str2, false, false, false, false, null, null, 488);
    }

    public final void sendCode() {
        // Consent is read from the view model state, not from isAgreed. Without consent, the send
        // action is handed to the dialog as its follow-up action.
        if (((AuthSmsLoginUiState) getViewModel().formUiState.flow.getValue()).agreementChecked) {
            getViewModel().sendVerificationCode();
        } else {
            showAgreementDialog(new AdActiveFunction(0, getViewModel(), SmsLoginViewModel.class, "sendLoginSmsCode", "sendLoginSmsCode()V", 0, 2));
        }
    }

    public final void showAgreementDialog(Function0 function0) {
        AgreementDialog dialog = this.agreementDialog;
        // If a dialog is already showing, the call returns at once, so repeated taps never stack
        // dialogs. The function0 passed in that call is dropped.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Context requireContext = requireContext();
        requireContext.getClass();
        String string = getString(R.string.auth_login_agreement_dialog_title);
        string.getClass();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.common_text_size_normal);
        int color = requireContext().getColor(R.color.common_text_dark_content);
        int color2 = requireContext().getColor(R.color.common_text_link);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String string2 = getString(R.string.auth_login_agreement_dialog_prefix);
        string2.getClass();
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(BitStreamUtils.applyAbsoluteSize(dimensionPixelSize, string2), new ForegroundColorSpan(color)));
        // Both document names are wrapped in 《》 and drawn in the link colour. The dialog's spans
        // use handler actions 2 and 3, while the checkbox label uses 0 and 1.
        CharSequence userAgreement = BitStreamUtils.applySpan(BitStreamUtils.applyAbsoluteSize(dimensionPixelSize, "《" + getString(R.string.auth_login_user_agreement_name) + "》"), new ForegroundColorSpan(color2));
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(userAgreement, new LinkSpan(false, new AgreementClickHandler(this, 2))));
        String string3 = getString(R.string.auth_login_privacy_and);
        string3.getClass();
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(BitStreamUtils.applyAbsoluteSize(dimensionPixelSize, string3), new ForegroundColorSpan(color)));
        CharSequence privacyPolicy = BitStreamUtils.applySpan(BitStreamUtils.applyAbsoluteSize(dimensionPixelSize, "《" + getString(R.string.auth_login_privacy_policy_name) + "》"), new ForegroundColorSpan(color2));
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(privacyPolicy, new LinkSpan(false, new AgreementClickHandler(this, 3))));
        AgreementDialog dialog2 = new AgreementDialog(requireContext, string, new SpannedString(spannableStringBuilder), new SwitchTask(1, this, function0));
        // The dialog is kept in agreementDialog so later calls can detect it is showing and
        // onDestroyView can dismiss it.
        dialog2.setOnDismissListener(new AgreementDialogDismissListener(this, dialog2, 1));
        this.agreementDialog = dialog2;
        dialog2.show();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View inflate = inflater.inflate(R.layout.auth_fragment_sms_login, container, false);
        int i = R.id.auth_sms_login_agreement;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_agreement);
        if (checkBox != null) {
            i = R.id.auth_sms_login_back;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_back);
            if (imageButton != null) {
                i = R.id.auth_sms_login_background;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_background);
                if (constraintLayout != null) {
                    i = R.id.auth_sms_login_code;
                    KitCodeInputEditText kitCodeInputEditText = (KitCodeInputEditText) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_code);
                    if (kitCodeInputEditText != null) {
                        i = R.id.auth_sms_login_code_group;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_code_group);
                        if (linearLayout != null) {
                            i = R.id.auth_sms_login_code_subtitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_code_subtitle);
                            if (textView != null) {
                                i = R.id.auth_sms_login_code_title;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_code_title)) != null) {
                                    i = R.id.auth_sms_login_logo;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_logo);
                                    if (imageView != null) {
                                        i = R.id.auth_sms_login_mobile;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_mobile);
                                        if (editText != null) {
                                            i = R.id.auth_sms_login_mobile_group;
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_mobile_group);
                                            if (nestedScrollView != null) {
                                                i = R.id.auth_sms_login_mobile_icon;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_mobile_icon)) != null) {
                                                    i = R.id.auth_sms_login_mobile_input_group;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_mobile_input_group);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.auth_sms_login_nav_title;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_nav_title);
                                                        if (textView2 != null) {
                                                            i = R.id.auth_sms_login_resend;
                                                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_resend);
                                                            if (button != null) {
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                i = R.id.auth_sms_login_send_code;
                                                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_send_code);
                                                                if (button2 != null) {
                                                                    i = R.id.auth_sms_login_status_bar_spacer;
                                                                    if (((CommonStatusBarSpacerView) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_status_bar_spacer)) != null) {
                                                                        i = R.id.auth_sms_login_wechat;
                                                                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.auth_sms_login_wechat);
                                                                        if (imageButton2 != null) {
                                                                            this.binding = new ScreenBinding(constraintLayout2, checkBox, imageButton, constraintLayout, kitCodeInputEditText, linearLayout, textView, imageView, editText, nestedScrollView, linearLayout2, textView2, button, button2, imageButton2);
                                                                            constraintLayout2.getClass();
                                                                            return constraintLayout2;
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
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first id that was not found.
        ErrorUtils.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The dialog is dismissed before the view goes away so it does not outlive its window.
        // Clearing the binding drops view references, and isAgreed starts false for the next view.
        AgreementDialog dialog = this.agreementDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.agreementDialog = null;
        this.isAgreed = false;
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        ScreenBinding screenBinding = this.binding;
        // With no binding, nothing is wired up.
        if (screenBinding == null) {
            return;
        }
        KitCodeInputEditText kitCodeInputEditText = (KitCodeInputEditText) screenBinding.code;
        ConstraintLayout constraintLayout = (ConstraintLayout) screenBinding.root;
        CheckBox checkBox = (CheckBox) screenBinding.agreement;
        // Screen density is passed to the inset and layout listeners so they can work in dp.
        float f = getResources().getDisplayMetrics().density;
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, new WindowInsetsPaddingListener(screenBinding, f));
        ((NestedScrollView) screenBinding.mobileGroup).addOnLayoutChangeListener(new LayoutChangeListener2(screenBinding, f, 2));
        constraintLayout.getClass();
        // Only an attached root can receive insets right away. Otherwise the request is left to an
        // attach listener.
        if (constraintLayout.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(constraintLayout);
        } else {
            constraintLayout.addOnAttachStateChangeListener(new ViewAttachListener(constraintLayout));
        }
        BackPressHandler backPressHandler = new BackPressHandler(this, 3);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // The callback is bound to the view lifecycle and is removed when the view is destroyed.
        // The back button reuses the same handler, so both routes behave alike.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler);
        ((ImageButton) screenBinding.back).setOnClickListener(new ClickHandler3(backPressHandler, 1));
        kitCodeInputEditText.setOnClickListener(new ClickHandler(this, 0));
        ((EditText) screenBinding.mobile).addTextChangedListener(new InputTextWatcher(this, 0));
        kitCodeInputEditText.addTextChangedListener(new InputTextWatcher(this, 1));
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        // The link spans in the checkbox label respond to taps only with LinkMovementMethod set.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        int color = requireContext().getColor(R.color.auth_login_text_primary);
        int color2 = requireContext().getColor(R.color.auth_login_text_link);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String string = getString(R.string.auth_login_privacy_prefix);
        string.getClass();
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(string, new ForegroundColorSpan(color)));
        CharSequence userAgreement = BitStreamUtils.applySpan(StringHelper.concat("《", getString(R.string.auth_login_user_agreement_name), "》"), new ForegroundColorSpan(color2));
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(userAgreement, new LinkSpan(false, new AgreementClickHandler(this, 0))));
        String string2 = getString(R.string.auth_login_privacy_and);
        string2.getClass();
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(string2, new ForegroundColorSpan(color)));
        CharSequence privacyPolicy = BitStreamUtils.applySpan(StringHelper.concat("《", getString(R.string.auth_login_privacy_policy_name), "》"), new ForegroundColorSpan(color2));
        spannableStringBuilder.append((CharSequence) BitStreamUtils.applySpan(privacyPolicy, new LinkSpan(false, new AgreementClickHandler(this, 1))));
        checkBox.setText(new SpannedString(spannableStringBuilder));
        ((Button) screenBinding.sendCodeButton).setOnClickListener(new ClickHandler(this, 1));
        ((Button) screenBinding.resendButton).setOnClickListener(new ClickHandler(this, 2));
        ((ImageButton) screenBinding.wechat).setOnClickListener(new ClickHandler(this, 3));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        viewLifecycleOwner2.getClass();
        // Collection runs in the view's lifecycle scope and stops when the view is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), null, null, new LifecycleOwnerCollector(this, null), 3);
    }

    // Keeps at most 11 digits and groups them as "xxx xxxx xxxx".
    public static String formatPhone(String str) {
        // Any non-digit is dropped. Character.isDigit also accepts non-ASCII digits. Empty input
        // returns "".
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        // Digits beyond the eleventh are discarded.
        String digits = StringUtils.take(11, sb.toString());
        StringBuilder sb2 = new StringBuilder();
        int i2 = 0;
        for (int i3 = 0; i3 < digits.length(); i3++) {
            char charAt2 = digits.charAt(i3);
            int i4 = i2 + 1;
            // A space goes before the 4th and the 8th digit, never at the end. For example, "(123)
            // 4567-89012" gives "123 4567 8901", and "12345" gives "123 45".
            if (i2 == 3 || i2 == 7) {
                sb2.append(' ');
            }
            sb2.append(charAt2);
            i2 = i4;
        }
        return sb2.toString();
    }
}
