/*
 * One click handler serves two dialog buttons, and kind chooses which. Both paths first dismiss
 * the CenterAlertDialog passed as the button. Kind 0 starts a background task at most once and
 * shows the fragment's loading dialog. Any other kind resolves the mine service. If the service is
 * found, it sends an event and launches a LifecycleBlock; if not, it shows the logout-failed
 * toast. Both launches use the lifecycle scope of the fragment's view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.wh.yuyabo.R;

import java.util.Objects;

public final class DialogClickListener implements ButtonAction {
   public final int kind;
   public final UserMineSettingsFragment fragment;

   public DialogClickListener(UserMineSettingsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(Object button, View view) {
      int kind = this.kind;
      UserMineSettingsFragment fragment = this.fragment;
      Object clicked = button;
      int action = kind;
      switch(action) {
         case 0:
            ((CenterAlertDialog)clicked).dismiss();
            // The flag is set before launching and is not cleared here, so further taps start
            // nothing until other code resets it.
            if(!fragment.flag) {
               fragment.flag = true;
               Dialog dialog = fragment.loadingDialog;
               // An existing dialog that is already showing is left alone. Otherwise the stored
               // dialog, or a new one if none is stored, is shown and kept in the fragment.
               if(dialog == null || !dialog.isShowing()) {
                  LoadingDialog dialog1 = fragment.loadingDialog;
                  if(dialog1 == null) {
                     dialog1 = new LoadingDialog(Objects.requireNonNull(fragment.requireContext()));
                  }

                  dialog1.show();
                  fragment.loadingDialog = dialog1;
               }

               LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
               lifecycleOwner.getClass();
               CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new SuspendTaskContinuation2(2, fragment, null), 3);
            }
            return;
         default:
            ((CenterAlertDialog)clicked).dismiss();
            UserSession mineService = UserMineSettingsFragment.resolveMineService();
            if(mineService == null) {
               fragment.showToast(R.string.user_mine_settings_logout_failed);
            }
            else {
               ((AnalyticsHelper)mineService).sendEvent();
               LifecycleOwner lifecycleOwner1 = fragment.getViewLifecycleOwner();
               lifecycleOwner1.getClass();
               CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner1), null, null, new LifecycleBlock(fragment, null, 1), 3);
            }
      }
   }
}
