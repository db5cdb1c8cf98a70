/*
 * Passes checked-state changes from compound buttons to one of several screens, chosen by the kind
 * given with the owning object at construction. Each branch that handles a change first reports
 * the toggle to FTAutoTrack as a view click. It then casts base to that branch's screen type and
 * applies the new state: an agreement flag on the login view model, a stored personal-ad
 * preference, the logoff confirm button's enabled state, or a stored comment switch followed by a
 * view model refresh.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.brivelix.user.impl.ui.activity.UserMineAdManagerActivity;
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity;
import com.ft.sdk.FTAutoTrack;
import com.google.android.material.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Selects the branch in onCheckedChanged; base must be an instance of the type that branch casts
   * to, or the cast throws ClassCastException.
   */
  public final int kind;
  public final Object base;

  public CheckChangeListener(Object base, int kind) {
    this.kind = kind;
    this.base = base;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    int kind = this.kind;
    Object base = this.base;
    switch (kind) {
      case 0:
        {
          SmsLoginFragment fragment = (SmsLoginFragment) base;
          FTAutoTrack.trackViewOnClick(compoundButton);
          compoundButton.getClass();
          fragment.getViewModel().setAgreementChecked(z);
          return;
        }
      case 1:
        // kind 1: Material Chip's own lambda, left out
        throw new IllegalStateException("CheckChangeListener kind 1");
      case 2:
        {
          Context context = (UserMineAdManagerActivity) base;
          FTAutoTrack.trackViewOnClick(compoundButton);
          compoundButton.getClass();
          Context applicationContext = context.getApplicationContext();
          applicationContext.getClass();
          // The file is opened with mode 0, Context.MODE_PRIVATE; apply() updates the in-memory
          // preferences at once and writes to disk in the background.
          SharedPreferences sharedPreferences = applicationContext.getApplicationContext()
              .getSharedPreferences("user_personal_ad", 0);
          sharedPreferences.getClass();
          sharedPreferences.edit().putBoolean("sp_personal_ad", z).apply();
          return;
        }
      case 3:
        {
          UserMineLogoffTipActivity activity = (UserMineLogoffTipActivity) base;
          FTAutoTrack.trackViewOnClick(compoundButton);
          compoundButton.getClass();
          // The confirm button follows the checkbox: enabled only while it is checked.
          ActivityBinding binding = activity.binding;
          // An unset binding goes to throwUninitializedProperty, and the throw null after it ends
          // the branch in case that call returns.
          if (binding == null) {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
          }
          ((AppCompatButton) binding.confirmOrPhoneConfirm).setEnabled(z);
          return;
        }
      // case 4 (the fullscreen video page's live-comment switch, stored like the video page's): created nowhere;
      // VideoFullscreenPlayActivity has no prefs; left out
      // Any kind other than 0 to 4 lands here.
      default:
        {
          VideoPlayActivity activity = (VideoPlayActivity) base;
          FTAutoTrack.trackViewOnClick(compoundButton);
          compoundButton.getClass();
          // The commentLoader value is used as the SharedPreferences holding the comment switch,
          // and the flag is stored before the view model's refresh() runs.
          Object value = activity.commentLoader.getValue();
          value.getClass();
          ((SharedPreferences) value).edit().putBoolean("enabled", z).apply();
          activity.getViewModel().refresh();
          return;
        }
    }
  }
}
