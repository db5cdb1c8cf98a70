/*
 * Hosts UserMineSettingsFragment in the activity's content area, and wraps the base context with
 * FontScale.wrapContext before it is attached.
 */
package com.brivelix.user.impl.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.FontScale;
import unnamed.ActivityInitializer;
import unnamed.ObjectUtils;
import unnamed.UserMineSettingsFragment;

public final class UserMineSettingsActivity extends AppCompatActivity {

    /**
     * 设置容器页：承载 UserMineSettingsFragment。
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityInitializer.initialize(this);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and replacing again would swap it for a new instance.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new UserMineSettingsFragment()).commit();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is passed through unwrapped.
        super.attachBaseContext(context != null ? FontScale.wrapContext(context) : null);
    }
}
