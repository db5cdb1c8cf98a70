/*
 * Click handler for the two TenantSwitchDialog actions, chosen by kind, and each click is first
 * reported to FTAutoTrack. Kind 0 only dismisses the dialog. Any other kind first posts the
 * dialog's arguments to the parent fragment manager as the result under
 * "user_mine_switch_tenant_confirm", then dismisses.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class FragmentDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final TenantSwitchDialog dialog;

    public FragmentDismissClickListener(TenantSwitchDialog tenantSwitchDialog, int kind) {
        this.kind = kind;
        this.dialog = tenantSwitchDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismissAllowingStateLoss();
                break;
            default:
                FTAutoTrack.trackViewOnClick(view);
                // requireArguments throws IllegalStateException if the dialog was created without
                // an arguments bundle, and then the dialog is not dismissed.
                this.dialog.getParentFragmentManager().setFragmentResult("user_mine_switch_tenant_confirm", this.dialog.requireArguments());
                this.dialog.dismissAllowingStateLoss();
                break;
        }
    }
}
