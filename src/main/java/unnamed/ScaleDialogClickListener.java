/*
 * Click handler for a dialog shown by ScaleWeighingActivity. Every click is first recorded with
 * FTAutoTrack.trackDialog. Kind 0 then clears the activity's openedBluetoothSettings flag and
 * finishes the activity. Any other kind sets the flag and opens the system Bluetooth settings
 * screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;
import com.ft.sdk.FTAutoTrack;

import java.lang.ref.WeakReference;

public final class ScaleDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ScaleWeighingActivity activity;

    public ScaleDialogClickListener(ScaleWeighingActivity scaleWeighingActivity, int i) {
        this.kind = i;
        this.activity = scaleWeighingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                WeakReference instanceRef = ScaleWeighingActivity.instanceRef;
                FTAutoTrack.trackDialog(dialogInterface, i);
                this.activity.openedBluetoothSettings = false;
                this.activity.finish();
                return;
            }
            default: {
                WeakReference instanceRef = ScaleWeighingActivity.instanceRef;
                FTAutoTrack.trackDialog(dialogInterface, i);
                // The flag is set before startActivity, so it stays true even if no activity
                // handles the action and startActivity throws ActivityNotFoundException.
                this.activity.openedBluetoothSettings = true;
                this.activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
            }
        }
    }
}
