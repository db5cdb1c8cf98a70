package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineAboutActivity;
import com.brivelix.user.impl.ui.activity.UserMineAdManagerActivity;
import com.brivelix.user.impl.ui.activity.UserMineCustomerServiceActivity;
import com.brivelix.user.impl.ui.activity.UserMineFontSettingActivity;
import com.brivelix.user.impl.ui.activity.UserMineSystemPermissionActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

import kotlin.Unit;

/**
 * Clicks of the settings rows, one kind per row: 0 font size, 1 privacy collection list, 2 ad
 * manager, 3 H5 debug, 4 H5 host, 5 proxy, 6 back, 7 account logoff, 8 logout, 9 encourage,
 * 10 check update, 11 about, 12 contact, 13 official web, 14 system permissions.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final UserMineSettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(UserMineSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        UserMineSettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), UserMineFontSettingActivity.class));
                return;
            case 1:
                fragment.openWebDetail("PRIVACY_COLLECT");
                return;
            case 2:
                fragment.startActivity(new Intent(fragment.requireContext(), UserMineAdManagerActivity.class));
                return;
            case 3:
                // Debug row: the typed address opens in the app's web page.
                fragment.showInputDialog(fragment.getString(R.string.user_mine_settings_h5_debug), "https://", url -> {
                    if (!StringUtils.isBlank((String) url)) {
                        WebHelper.openWebPage(fragment.requireContext(), ((String) url).trim(), null, true, true, true, true, Placement.NONE, ConfigSource.DEFAULT);
                    }
                    return Unit.INSTANCE;
                });
                return;
            case 4:
            case 5:
                // Debug rows H5 host and proxy: no setting in the program reads a host or proxy
                // typed here, so these rows are left without an action.
                return;
            case 6:
                fragment.requireActivity().finish();
                return;
            case 7:
            case 8: {
                // 7 confirms the logoff (its assets are checked next), 8 confirms the logout.
                CenterAlertDialog dialog = new CenterAlertDialog(fragment.requireContext());
                dialog.title = fragment.getString(kind == 7 ? R.string.user_mine_settings_logoff_confirm : R.string.user_mine_settings_logout_confirm);
                dialog.confirmText = fragment.getString(R.string.user_mine_settings_input_confirm);
                dialog.cancelText = fragment.getString(R.string.user_mine_settings_input_cancel);
                dialog.confirmListener = new DialogClickListener(fragment, kind == 7 ? 0 : 1);
                dialog.cancelListener = new BridgeActionHandler(17);
                dialog.show();
                return;
            }
            case 9: {
                // Opens the app's page in the store, as the update dialog does.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireContext().getPackageName()));
                if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                }
                return;
            }
            case 10:
                fragment.viewModel.ensureLoading();
                return;
            case 11:
                fragment.startActivity(new Intent(fragment.requireContext(), UserMineAboutActivity.class));
                return;
            case 12:
                fragment.startActivity(new Intent(fragment.requireContext(), UserMineCustomerServiceActivity.class));
                return;
            case 13:
                fragment.openWebDetail("OFFICIAL_WEB");
                return;
            default:
                fragment.startActivity(new Intent(fragment.requireContext(), UserMineSystemPermissionActivity.class));
        }
    }
}
