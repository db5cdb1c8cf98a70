/*
 * Click listener for the system-permission screen. Kind 0 closes the activity. Any other kind
 * opens this app's details page in system settings, and opens the general settings screen if that
 * launch throws. Both paths report the click to FTAutoTrack first.
 */
package unnamed;

import kotlin.Result.Failure;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineSystemPermissionActivity;
import com.ft.sdk.FTAutoTrack;
import kotlin.Unit;

public final class PermissionSettingsClickListener
implements View.OnClickListener {
    public final int kind;
    public final UserMineSystemPermissionActivity activity;

    public PermissionSettingsClickListener(UserMineSystemPermissionActivity userMineSystemPermissionActivity, int n) {
        this.kind = n;
        this.activity = userMineSystemPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        UserMineSystemPermissionActivity activity = this.activity;
        if (n != 0) {
            FTAutoTrack.trackViewOnClick(view);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package URI with this app's package name picks whose details page opens.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // Holds Unit on success or a Failure wrapping the thrown error, so exceptionOrNull
            // below tells which happened.
            Object outcome;
            try {
                activity.startActivity(intent);
                outcome = Unit.INSTANCE;
            }
            catch (Throwable throwable) {
                outcome = new Failure(throwable);
            }
            // fall back to the general settings screen
            if (Results.exceptionOrNull(outcome) != null) {
                // This second launch is not inside the try, so an exception here leaves onClick.
                activity.startActivity(new Intent("android.settings.SETTINGS"));
            }
        } else {
            FTAutoTrack.trackViewOnClick(view);
            activity.finish();
        }
    }
}
