/*
 * Click listener shared by the bind dialog's buttons, told apart by action. Action 0 posts a
 * fragment result under UserMineWechatBindDialog with bind_requested set to true on the parent
 * fragment manager, then dismisses. Any other action only dismisses. Both paths record the click
 * with the tracking SDK first.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ft.sdk.FTAutoTrack;

public final class WechatBindDialogClickListener implements View.OnClickListener {
    public final WechatBindDialog dialog;
    public final int action;

    public WechatBindDialogClickListener(WechatBindDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                FragmentManager fm = dialog.getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("bind_requested", true);
                fm.setFragmentResult("UserMineWechatBindDialog", bundle);
                // The state-loss variant does not throw when the host's state has already been
                // saved.
                dialog.dismissAllowingStateLoss();
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
