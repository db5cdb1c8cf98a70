/*
 * Shows the personalized ad setting screen. onCreate inflates the layout and checks three required
 * views in order (back button, description, switch), advancing missingId before each lookup. Any
 * missing view falls through to a failure report that names it. With all three present, it builds
 * the binding, wires the back button, and composes a description whose middle part is bold. It
 * then restores the switch from the user_personal_ad preferences before attaching the change
 * listener.
 */
package com.brivelix.user.impl.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.FontScale;
import unnamed.ActivityInitializer;
import unnamed.ActivityUserMineSwitchTenantBinding;
import unnamed.BitStreamUtils;
import unnamed.CheckChangeListener;
import unnamed.ErrorThrower;
import unnamed.IndexedClickListener;
import unnamed.ObjectUtils;

public final class UserMineAdManagerActivity extends AppCompatActivity {
    public static final int STABILITY = 0;
    /**
     * Built only after all three views are found; the constructor also receives the constant 2
     * alongside the root and views.
     */
    public ActivityUserMineSwitchTenantBinding binding;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase != null ? FontScale.wrapContext(newBase) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        View root = getLayoutInflater().inflate(R.layout.activity_user_mine_ad_manager, null, false);
        // Id of the required view currently looked up, reported if it is missing.
        int missingId = R.id.user_ad_manager_back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.user_ad_manager_back);
        if (back != null) {
            missingId = R.id.user_ad_manager_desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(root, R.id.user_ad_manager_desc);
            if (desc != null) {
                missingId = R.id.user_ad_manager_personal_switch;
                SwitchCompat personalSwitch = (SwitchCompat) ViewBindings.findChildViewById(root,
                        R.id.user_ad_manager_personal_switch);
                if (personalSwitch != null) {
                    LinearLayout layout = (LinearLayout) root;
                    binding = new ActivityUserMineSwitchTenantBinding(layout, back, desc, personalSwitch, 2);
                    setContentView(layout);
                    ((ImageButton) binding.sizesOrParams).setOnClickListener(new IndexedClickListener(this, 24));
                    // Prefix, bold middle and suffix come from separate string resources. Only the
                    // middle is wrapped with a bold StyleSpan via BitStreamUtils.applySpan. The
                    // result is copied into an immutable SpannedString before display.
                    SpannableStringBuilder descBuilder = new SpannableStringBuilder();
                    descBuilder.append(getString(R.string.user_mine_settings_personal_ad_desc_prefix));
                    String adQualification = getString(R.string.user_mine_settings_personal_ad_desc_bold);
                    descBuilder.append(BitStreamUtils.applySpan(adQualification, new StyleSpan(Typeface.BOLD)));
                    descBuilder.append(getString(R.string.user_mine_settings_personal_ad_desc_suffix));
                    ((TextView) binding.cache).setText(new SpannedString(descBuilder));
                    Context applicationContext = getApplicationContext();
                    // Preferences come from the private user_personal_ad file. When sp_personal_ad
                    // has never been written, getBoolean returns the default true, so the switch
                    // starts on. The checked state is set before the CheckChangeListener is
                    // attached, so restoring the saved value does not trigger the listener.
                    SharedPreferences sharedPreferences = applicationContext.getApplicationContext()
                            .getSharedPreferences("user_personal_ad", Context.MODE_PRIVATE);
                    ((SwitchCompat) binding.extras).setChecked(sharedPreferences.getBoolean("sp_personal_ad", true));
                    ((SwitchCompat) binding.extras).setOnCheckedChangeListener(new CheckChangeListener(this, 2));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id, for
        // example user_ad_manager_desc when the description is absent.
        ErrorThrower.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
