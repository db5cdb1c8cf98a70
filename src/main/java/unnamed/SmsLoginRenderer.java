/*
 * Collects flows for an SmsLoginFragment. Kind 0 receives AuthSmsLoginUiState values and redraws
 * the login screen; any other kind receives strings and writes them onto the send and login
 * buttons. As a FunctionAdapter, it exposes the fragment's render or renderSendSmsText method as
 * its delegate, and equals and hashCode compare that delegate, so two collectors for the same
 * fragment and kind are equal. Both paths skip view work while the fragment binding is null.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.brivelix.kit.view.input.KitCodeInputEditText;
import com.wh.yuyabo.R;
import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionAdapter;
import kotlinx.coroutines.flow.FlowCollector;

public final class SmsLoginRenderer implements FlowCollector, FunctionAdapter {
   public final int kind;
   public final SmsLoginFragment fragment;

   public SmsLoginRenderer(SmsLoginFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final boolean equals(Object other) {
      switch(this.kind) {
         case 0:
            // Equal only to another FlowCollector that is also a FunctionAdapter with an equal
            // delegate; both branches run the same test.
            if (!(other instanceof FlowCollector) || !(other instanceof FunctionAdapter)) {
               return false;
            } else {
               return ObjectUtils.areEqual(this.getFunctionDelegate(),
                       ((FunctionAdapter)other).getFunctionDelegate());
            }
         default:
            if (!(other instanceof FlowCollector) || !(other instanceof FunctionAdapter)) {
               return false;
            } else {
               return ObjectUtils.areEqual(this.getFunctionDelegate(),
                       ((FunctionAdapter)other).getFunctionDelegate());
            }
      }
   }

   @Override
   public final Function getFunctionDelegate() {
      switch(this.kind) {
         case 0:
            // A new reference is built on each call, so comparisons rely on the reference's own
            // equals rather than on identity.
            return new AdaptedFunctionReference(2, this.fragment, SmsLoginFragment.class, "render", "render(Lcom/brivelix/auth/impl/model/state/AuthSmsLoginUiState;)V", 4);
         default:
            return (Function)(new AdaptedFunctionReference(2, this.fragment, SmsLoginFragment.class, "renderSendSmsText", "renderSendSmsText(Ljava/lang/String;)V", 4));
      }
   }

   @Override
   public final int hashCode() {
      switch(this.kind) {
         case 0:
            return this.getFunctionDelegate().hashCode();
         default:
            return this.getFunctionDelegate().hashCode();
      }
   }

   @Override
   public final Object emit(Object value, Continuation cont) {
      int index = this.kind;
      Unit unit = Unit.INSTANCE;
      SmsLoginFragment fragment = this.fragment;
      switch(index) {
         case 0: {
            AuthSmsLoginUiState state = (AuthSmsLoginUiState)value;
            ScreenBinding binding = fragment.binding;
            // A null binding means the fragment has no view; the state is dropped and Unit is
            // still returned.
            if (binding != null) {
               EditText phoneText = (EditText)binding.phoneText;
               String mobile = state.mobile;
               boolean sendSmsEnabled = state.sendSmsEnabled;
               boolean codeInputVisible = state.codeInputVisible;
               ImageLoader.setText(phoneText, SmsLoginFragment.formatPhone(mobile));
               ImageLoader.setText((KitCodeInputEditText)binding.codeInput, state.code);
               CompoundButton agreementCheckBox = (CheckBox)binding.agreementCheckBox;
               boolean agreementChecked = state.agreementChecked;
               if (agreementCheckBox.isChecked() != agreementChecked) {
                  agreementCheckBox.setChecked(agreementChecked);
               }

               ((NestedScrollView)binding.loginScroll).setVisibility(!codeInputVisible ? 0 : 8);
               ((ConstraintLayout)binding.loginLayout).setVisibility(!codeInputVisible ? 0 : 8);
               // The code step and the phone step are exclusive: codeLayout shows only while
               // codeInputVisible is true, and the scroll, login and agreement views only while it
               // is false.
               binding.codeLayout.setVisibility(codeInputVisible ? 0 : 8);
               binding.agreementLayout.setVisibility(!codeInputVisible ? 0 : 8);
               TextView subtitleText = binding.subtitleText;
               Object[] formatArgs = new Object[1];
               String subtitleMobile = state.mobile;
               // The subtitle joins two coloured spans: the prefix string in common_text_dark_high
               // and the formatted mobile in auth_login_code_mobile.
               int prefixColor = fragment.requireContext().getColor(R.color.common_text_dark_high);
               int mobileColor = fragment.requireContext().getColor(R.color.auth_login_code_mobile);
               SpannableStringBuilder builder = new SpannableStringBuilder();
               String prefix = fragment.getString(R.string.auth_sms_login_code_subtitle_prefix);
               builder.append(BitStreamUtils.applySpan(prefix, new ForegroundColorSpan(prefixColor)));
               formatArgs[0] = SmsLoginFragment.formatPhone(subtitleMobile);
               String mobileText = fragment.getString(R.string.auth_sms_login_code_mobile, formatArgs);
               builder.append(BitStreamUtils.applySpan(mobileText, new ForegroundColorSpan(mobileColor)));
               subtitleText.setText(new SpannedString(builder));
               ((Button)binding.sendSmsButton).setEnabled(sendSmsEnabled);
               ((Button)binding.loginButton).setEnabled(sendSmsEnabled);
               // isAgreed holds the last seen codeInputVisible, so the focus and keyboard steps
               // below run only when that value flips, not on every emission.
               if (fragment.isAgreed != codeInputVisible) {
                  fragment.isAgreed = codeInputVisible;
                  ScreenBinding currentBinding = fragment.binding;
                  // On entering the code step, the DispatchRunnable5 is posted to the code input,
                  // so it runs on the UI thread after the current work, once the visibility
                  // changes above apply.
                  if (codeInputVisible) {
                     if (currentBinding != null) {
                        ((KitCodeInputEditText)currentBinding.codeInput).post(new DispatchRunnable5(4, fragment, currentBinding));
                     }
                  } else if (currentBinding != null) {
                     // On leaving the code step, the code input loses focus and the IME is hidden
                     // through the window's insets controller.
                     View codeInput = (KitCodeInputEditText)currentBinding.codeInput;
                     codeInput.clearFocus();
                     WindowCompat.getInsetsController(fragment.requireActivity().getWindow(), codeInput)
                             .hide(WindowInsetsCompat.Type.ime());
                  }
               }
            }

            return unit;
         }
         default: {
            // Other kinds receive the send-SMS text, which is set on both buttons.
            String text = (String)value;
            ScreenBinding binding = fragment.binding;
            if (binding != null) {
               ((Button)binding.sendSmsButton).setText(text);
               ((Button)binding.loginButton).setText(text);
            }

            return unit;
         }
      }
   }
}
