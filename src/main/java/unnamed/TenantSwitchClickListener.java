package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * The scanned-tenant switch dialog's buttons: kind 0 closes it, kind 1 confirms the switch by
 * handing the scanned tenant (the dialog's arguments) back to the mine page, then closes it.
 */
public final class TenantSwitchClickListener implements View.OnClickListener {
    public final TenantSwitchDialogFragment dialog;
    public final int kind;

    public TenantSwitchClickListener(TenantSwitchDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        if (kind == 1) {
            dialog.getParentFragmentManager().setFragmentResult("user_mine_scan_switch_tenant_confirm", dialog.requireArguments());
        }
        dialog.dismiss();
    }
}
