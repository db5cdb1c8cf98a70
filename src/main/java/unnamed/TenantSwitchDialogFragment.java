/*
 * Shows a centered dialog asking the user to confirm a switch to another tenant. Its message is
 * built from string arguments: an optional current tenant name, the target name (or the tenant id
 * when the name is blank), and an optional company name. The tenant_type argument picks the
 * confirm button's label. The binding exists only between onCreateView and onDestroyView, and
 * onViewCreated reads it for both the text and the click listeners, passing modes 0 and 1.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.wh.yuyabo.R;

public final class TenantSwitchDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code using it outside that span must
     * expect null.
     */
    public ActivityUserMineSwitchTenantBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.requireContext());
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only the inflated layout.
        dialog.requestWindowFeature(1);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityUserMineSwitchTenantBinding inflated = this.binding = ActivityUserMineSwitchTenantBinding.inflate(inflater, container);
        LinearLayout root = (LinearLayout) inflated.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = null;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }

        if (window != null) {
            // Colour 0 makes the background transparent, -2 is WRAP_CONTENT for the height, and
            // gravity 17 is Gravity.CENTER.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(this.getResources().getDimensionPixelSize(R.dimen.user_mine_scan_switch_dialog_width), -2);
            window.setGravity(17);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityUserMineSwitchTenantBinding current = this.binding;
        if (current != null) {
            // The binding's extras view holds the message, and its cache button is the confirm
            // button labelled below.
            TextView message = (TextView) current.extras;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String currentName = this.readTrimmedArgument("current_tenant_name");
            // The current-tenant line appears only for a non-blank name; StyleSpan(1) makes it
            // bold, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not
            // inherit the bold.
            if (!StringUtils.isBlank(currentName)) {
                builder.append(this.getString(R.string.user_mine_scan_switch_current_prefix));
                int start = builder.length();
                builder.append(currentName);
                builder.setSpan(new StyleSpan(1), start, builder.length(), 33);
                builder.append("\n\n");
            }

            builder.append(this.getString(R.string.user_mine_scan_switch_target_prefix));
            String targetName = this.readTrimmedArgument("tenant_name");
            // Fall back to the tenant id when no name was given
            String tenantLabel = StringUtils.isBlank(targetName) ? this.readTrimmedArgument("tenant_id") : targetName;
            // The span starts where the appended label begins, so with 12 characters already
            // present and a 5-character label it covers 12 to 17.
            int start = builder.length();
            builder.append(tenantLabel);
            builder.setSpan(new StyleSpan(1), start, builder.length(), 33);
            builder.append("\n");
            // The service line is added only for a non-blank company name, which is inserted into
            // a formatted string resource.
            String serviceName = this.readTrimmedArgument("tenant_company_name");
            if (!StringUtils.isBlank(serviceName)) {
                builder.append(this.getString(R.string.user_mine_scan_switch_service_format, serviceName));
            }

            message.setText(builder);
            TextView confirmButton = (Button) current.cache;
            // A missing key yields null, and only the value 1 selects the enter-now label; null
            // and every other value show the brand label.
            Integer tenantType = this.requireArguments().containsKey("tenant_type") ? this.requireArguments().getInt("tenant_type") : null;
            confirmButton.setText(tenantType == null || tenantType.intValue() != 1 ? this.getString(R.string.user_mine_scan_switch_brand)
                    : this.getString(R.string.user_mine_scan_switch_enter_now));
        }
        // The binding is read again, and the click listeners are attached only if it is non-null,
        // with mode 0 on the sizesOrParams button and mode 1 on the confirm button.
        ActivityUserMineSwitchTenantBinding latest = this.binding;
        if (latest == null) {
            return;
        }
        ((Button) latest.sizesOrParams).setOnClickListener(new TenantSwitchClickListener(this, 0));
        ((Button) latest.cache).setOnClickListener(new TenantSwitchClickListener(this, 1));

    }

    /**
     * A missing or null argument becomes "" before trimming, so callers always receive a non-null
     * string; requireArguments throws if the fragment has no arguments bundle.
     */
    public final String readTrimmedArgument(String key) {
        String rawValue = this.requireArguments().getString(key);
        return StringUtils.trim(rawValue == null ? "" : rawValue).toString();
    }

}
