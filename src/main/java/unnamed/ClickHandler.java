/*
 * One click listener shared by several buttons of the SMS login fragment, with the branch picked
 * by the action code fixed at construction. Every branch first reports the click to the auto-track
 * hook. Codes 1 and 2 both request a code, code 0 posts work onto the code input, and any other
 * value starts the host activity's login, gated by whether the agreement box is checked in the
 * view model's form state.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;
import com.brivelix.kit.view.input.KitCodeInputEditText;
import com.ft.sdk.FTAutoTrack;

public final class ClickHandler implements View.OnClickListener {
   public final int action;
   public final SmsLoginFragment fragment;

   public ClickHandler(SmsLoginFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SmsLoginFragment fragment = this.fragment;
      switch(this.action) {
         case 0: {
            FTAutoTrack.trackViewOnClick(view);
            ScreenBinding binding = fragment.binding;
            // The binding can be null, in which case the click does nothing beyond tracking.
            if (binding != null) {
               ((KitCodeInputEditText) binding.codeInput).post(new IndexedRunnable(4, fragment, binding));
            }
            return;
         }
         case 1:
            FTAutoTrack.trackViewOnClick(view);
            fragment.sendCode();
            return;
         case 2:
            FTAutoTrack.trackViewOnClick(view);
            fragment.sendCode();
            return;
         default: {
            FTAutoTrack.trackViewOnClick(view);
            FragmentActivity activity = fragment.requireActivity();
            // An activity that does not implement the login-host interface turns this branch into
            // a no-op.
            WechatLoginHost host = activity instanceof WechatLoginHost ? (WechatLoginHost) activity : null;
            if (host != null) {
               if (((AuthSmsLoginUiState) fragment.getViewModel().formUiState.flow.getValue()).agreementChecked) {
                  ((AuthSmsLoginActivity) host).startWechatLogin();
               } else {
                  // Without agreement the login does not start now; the dialog is handed a
                  // function bound to the host's login method instead.
                  fragment.showAgreementDialog(new AdActiveFunction(0, host, WechatLoginHost.class, "startWechatLogin", "startWechatLogin()V", 0, 3));
               }
            }
            return;
         }
      }
   }
}
