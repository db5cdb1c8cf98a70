package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceRenameActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

/**
 * Rows of the device page: 0 opens the rename page, 1 the usage help, 2 asks to confirm the unbind
 * (its confirm button is ActionClickListener kind 16).
 */
public final class RowClickListener implements View.OnClickListener {
    public final ScaleDeviceManageActivity activity;
    public final int kind;

    public RowClickListener(ScaleDeviceManageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        ScaleDeviceManageActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, ScaleDeviceRenameActivity.class));
                return;
            case 1:
                // The help row: no help page or address is named anywhere, so it has no action.
                return;
            default: {
                // One confirm dialog at a time; the page dismisses it in onDestroy.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    return;
                }
                View root = LayoutInflater.from(activity).inflate(R.layout.iot_scale_dialog_unbind_confirm, null, false);
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(root);
                root.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog, 0));
                root.findViewById(R.id.btn_confirm).setOnClickListener(new ActionClickListener(16, dialog, activity));
                activity.dialog = dialog;
                dialog.show();
            }
        }
    }
}
