/*
 * Flow collector that applies emitted values to the settings fragment, with mode fixed at
 * construction. Mode 0 expects an AppConfig and updates the complaint hotline row, mode 1 expects
 * a Boolean for the update badge, and any other mode expects a SettingsState from an update check.
 * Any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.wh.yuyabo.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsCollector implements FlowCollector {
    public final int mode;
    public final UserMineSettingsFragment settings;

    public SettingsCollector(UserMineSettingsFragment userMineSettingsFragment, int i) {
        this.mode = i;
        this.settings = userMineSettingsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            int i = this.mode;
            Unit unitValue = Unit.INSTANCE;
            switch (i) {
                case 0: {
                    AppConfig appConfig = (AppConfig) obj;
                    ResourceItem customerServiceConfig = appConfig.getCustomerServiceConfig();
                    String configValue = customerServiceConfig != null ? customerServiceConfig.getValue() : null;
                    // A missing config or value becomes an empty string, which counts as blank
                    // below.
                    String str = StringUtils.trim(configValue == null ? "" : configValue).toString();
                    // The hotline row is shown only when the fragment is embedded and the trimmed
                    // value is not blank.
                    boolean z = (this.settings.isEmbedded() && !StringUtils.isBlank(str));
                    final UserMineSettingsFragment userMineSettingsFragment = this.settings;
                    userMineSettingsFragment.getBinding().complaintHotline.setVisibility(z ? 0 : 8);
                    TextView phoneView = userMineSettingsFragment.getBinding().complaintHotlineNumber;
                    // keep only the digits to group them like a phone number
                    StringBuilder builder = new StringBuilder();
                    int length = str.length();
                    for (int k = 0; k < length; k++) {
                        char charAt = str.charAt(k);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    String digits = builder.toString();
                    int digitCount = digits.length();
                    // Ten digits are grouped 3-3-4 and eleven are grouped 3-4-4, e.g.
                    // "13812345678" shows "138 1234 5678". Any other count shows the trimmed text
                    // unchanged, non-digits included.
                    phoneView.setText(digitCount != 10
                            ? digitCount != 11 ? str
                            : digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7)
                            : digits.substring(0, 3) + " " + digits.substring(3, 6) + " " + digits.substring(6));
                    // The listener is cleared first so that a hidden row keeps no handler bound to
                    // an older number.
                    userMineSettingsFragment.getBinding().complaintHotline.setOnClickListener(null);
                    if (z) {
                        userMineSettingsFragment.getBinding().complaintHotline.setOnClickListener(new ActionClickListener(29, userMineSettingsFragment, str));
                    }
                    return unitValue;
                }
                case 1: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    this.settings.getBinding().updateBadge.setVisibility(booleanValue ? 0 : 8);
                    return unitValue;
                }
                default: {
                    SettingsState settingsState = (SettingsState) obj;
                    // Null states, and states arriving while the child fragment manager has saved
                    // its state, are skipped without reaching compareAndSet, so the state flow
                    // keeps them.
                    if (settingsState == null || this.settings.getChildFragmentManager().isStateSaved()) {
                        return unitValue;
                    }
                    if (settingsState instanceof UpdateAvailable) {
                        FragmentManager childFragmentManager = this.settings.getChildFragmentManager();
                        childFragmentManager.getClass();
                        UpdateDialog.show(childFragmentManager, ((UpdateAvailable) settingsState).update, ScreenType.SETTING);
                    } else if (settingsState.equals(LatestVersion.INSTANCE)) {
                        this.settings.showToast(R.string.user_mine_version_latest);
                    } else if (settingsState.equals(CheckFailed.INSTANCE)) {
                        this.settings.showToast(R.string.user_mine_version_check_failed);
                    } else {
                        // An unknown state returns null without clearing the flow.
                        Debug.unreachable();
                        return null;
                    }
                    LoadingViewModel loadingViewModel = this.settings.viewModel;
                    if (loadingViewModel == null) {
                        ObjectUtils.throwUninitialized("settingsViewModel");
                        throw null;
                    }
                    // Clears the state only if it is still this one, so a newer state set in the
                    // meantime is kept.
                    loadingViewModel.stateFlow.compareAndSet(settingsState, null);
                    return unitValue;
                }
            }
        } catch (Throwable throwable) {
            // Kotlin callers receive the original throwable, because the cast is erased and
            // nothing wraps it.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
