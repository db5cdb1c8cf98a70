/*
 * Shows the customer service email with a copy action and a back button. onCreate inflates the
 * layout and checks the three required views, failing with the first missing ID. It then stores
 * them in binding and wires the back and copy listeners. It reads the customer service config from
 * the current value of ProfileHolder's user info state and writes its text into the value view, or
 * an empty string when the config or its text is null.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.ActivityInitializer;
import unnamed.ActivityUserMineSwitchTenantBinding;
import unnamed.AppConfig;
import unnamed.CustomerServiceClickListener;
import unnamed.ErrorThrower;
import unnamed.LazyValue;
import unnamed.ObjectUtils;
import unnamed.ProfileHolder;
import unnamed.ResourceItem;
import unnamed.StringUtils;

/** Mine 客服页面。 */
public final class UserMineCustomerServiceActivity extends AppCompatActivity {
    /**
     * Constant 0, not read anywhere in this class.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned 0 in the static initializer and not changed.
     */
    public static final int STABLE;
    public ActivityUserMineSwitchTenantBinding binding;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Stays null unless a customer service config is present, which leads to the empty-string
        // fallback below.
        String email = null;
        View view = layoutInflater.inflate(R.layout.activity_user_mine_customer_service, null, false);
        // missingId is moved forward before each lookup, so the final error names the first view
        // not found.
        int missingId = R.id.user_customer_service_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.user_customer_service_back);
        if (backButton != null) {
            missingId = R.id.user_customer_service_email_copy;
            TextView emailCopy = (TextView) ViewBindings.findChildViewById(view, R.id.user_customer_service_email_copy);
            if (emailCopy != null) {
                missingId = R.id.user_customer_service_email_value;
                TextView emailValue = (TextView) ViewBindings.findChildViewById(view, R.id.user_customer_service_email_value);
                if (emailValue != null) {
                    LinearLayout root;
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    binding = new ActivityUserMineSwitchTenantBinding(root = (LinearLayout) view, backButton, emailCopy,
                            emailValue, 3);
                    setContentView(root);
                    ActivityUserMineSwitchTenantBinding backBinding = binding;
                    if (backBinding == null) {
                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    ((ImageButton) backBinding.sizesOrParams).setOnClickListener(new CustomerServiceClickListener(this, 0));
                    ActivityUserMineSwitchTenantBinding copyBinding = binding;
                    if (copyBinding == null) {
                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    ((TextView) copyBinding.cache).setOnClickListener(new CustomerServiceClickListener(this, 1));
                    // The state's current value must be a non-null AppConfig, or the cast or the
                    // call on it fails; the config itself may be null.
                    ResourceItem item = ((AppConfig) ProfileHolder.INSTANCE.getUserInfoState().getValue()).getCustomerServiceConfig();
                    ActivityUserMineSwitchTenantBinding valueBinding = binding;
                    if (valueBinding == null) {
                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    TextView emailText = (TextView) valueBinding.extras;
                    // A null config and a null text both end up as "", so the view never receives
                    // null.
                    if (item != null) {
                        email = item.getText();
                    }
                    // The text is passed through StringUtils.trim and then toString before it is
                    // shown.
                    emailText.setText(StringUtils.trim(email == null ? "" : email).toString());
                    return;
                }
            }
        }
        ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
