/*
 * Shows an untitled, centered dialog describing a tenant switch, built from the fragment
 * arguments. onCreateView inflates the binding, and onStart gives the window a transparent
 * background and a fixed width from resources. onViewCreated composes the current tenant, target
 * tenant and company text with bold names, then labels the confirm button by tenant type. Both
 * buttons get a FragmentDismissClickListener, with index 0 or 1.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.wh.yuyabo.R;

public final class TenantSwitchDialog extends DialogFragment {
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
   * readers check it first.
   */
  public ActivityUserMineSwitchTenantBinding binding;

  @Override
  public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
    android.app.Dialog dialog = new android.app.Dialog(requireContext());
    dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final ActivityUserMineSwitchTenantBinding created = ActivityUserMineSwitchTenantBinding.inflate(inflater, container);
    binding = created;
    return (LinearLayout) created.root;
  }

  @Override
  public void onDestroyView() {
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    final android.app.Dialog d = getDialog();
    if (d != null) {
      Window window = d.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width comes from a dimension resource, while height wraps the content.
        final int width = getResources().getDimensionPixelSize(R.dimen.user_mine_scan_switch_dialog_width);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final ActivityUserMineSwitchTenantBinding binding = this.binding;
    if (binding == null) {
      return;
    }
    final TextView extras = (TextView) binding.extras;
    final SpannableStringBuilder builder = new SpannableStringBuilder();
    // The current tenant prefix, its bold name and a blank line are added only when
    // current_tenant_name is non-blank.
    final String fromName = getTrimmedArgument("current_tenant_name");
    if (!StringUtils.isBlank(fromName)) {
      builder.append(getString(R.string.user_mine_scan_switch_current_prefix));
      // The span runs from the name's start index to the new length; EXCLUSIVE_EXCLUSIVE keeps
      // text appended later out of the bold.
      int start = builder.length();
      builder.append(fromName);
      builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.append("\n\n");
    }
    builder.append(getString(R.string.user_mine_scan_switch_target_prefix));
    // The target shown falls back to tenant_id when tenant_name is blank.
    String targetName = getTrimmedArgument("tenant_name");
    String shown = targetName;
    if (StringUtils.isBlank(targetName)) {
      shown = getTrimmedArgument("tenant_id");
    }
    int s = builder.length();
    builder.append(shown);
    builder.setSpan(new StyleSpan(Typeface.BOLD), s, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The company line is added only when tenant_company_name is non-blank, formatted into a
    // string resource.
    final String company = getTrimmedArgument("tenant_company_name");
    if (!StringUtils.isBlank(company)) {
      builder.append("\n");
      builder.append(getString(R.string.user_mine_scan_switch_service_format, company));
    }
    extras.setText(builder);
    final TextView button = (Button) binding.cache;
    Integer type = null;
    // tenant_type is read only when present, because getInt returns 0 for a missing key. Type 1
    // gets the enter-now label, and any other type or a missing key gets the brand label.
    if (requireArguments().containsKey("tenant_type")) {
      type = requireArguments().getInt("tenant_type");
    }
    if (type != null && type == 1) {
      button.setText(getString(R.string.user_mine_scan_switch_enter_now));
    } else {
      button.setText(getString(R.string.user_mine_scan_switch_brand));
    }
    // sizesOrParams gets index 0, and cache, the button labelled above, gets index 1.
    final ActivityUserMineSwitchTenantBinding right = this.binding;
    if (right == null) {
      return;
    }
    ((Button) right.sizesOrParams).setOnClickListener(new FragmentDismissClickListener(this, 0));
    ((Button) right.cache).setOnClickListener(new FragmentDismissClickListener(this, 1));
  }

  /**
   * A missing key yields an empty string, never null; requireArguments throws when the fragment
   * has no arguments.
   */
  public String getTrimmedArgument(String key) {
    final String value = requireArguments().getString(key);
    return StringUtils.trim(value == null ? "" : value).toString();
  }
}
