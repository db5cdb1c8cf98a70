/*
 * Checks that the personal-ad preference reaches the global privacy flags of the ad SDKs. The
 * first test walks the real screens: it signs in and opens the main activity on the store tab
 * until the mine fragment's ad container holds one ad, so the ad SDK has started. It then opens
 * settings, clicks the ad manager entry, builds the activity that click launched and flips its
 * personal switch. The second test drives TobidPrivacyController directly against the
 * "user_personal_ad" preferences: start applies the stored value at once, later commits apply
 * again, and close ends that.
 */
package com.brivelix.yuehome.ad.tobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.brivelix.user.impl.ui.activity.UserMineAdManagerActivity;
import com.brivelix.user.impl.ui.activity.UserMineSettingsActivity;
import com.brivelix.yuehome.MainActivity;
import com.lantedex.UMTSDK;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.velrilio.sdk.WindMillAd;
import com.wh.yuyabo.BackendRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MainTab2;
import unnamed.MineSignIn;
import unnamed.UserMineFragment;
import unnamed.UserMineSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class TobidPrivacyControllerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Job 4: with the mine page's ad SDK started, the ad manager screen (from settings) turns personal ads off. */
    @Test
    public void adManagerSwitchReachesTheAdSdks() throws Exception {
        MineSignIn.INSTANCE.signIn("mine-user");
        Context app = RuntimeEnvironment.getApplication();
        Intent storeTab = new Intent(app, MainActivity.class).putExtra("home_tab_name", MainTab2.STORE.name());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, storeTab).setup().get();
        UserMineFragment mine = null;
        // The fragment is looked up again each round because it may not exist yet. The loop ends
        // when it exists and its ad container has a child, or after 100 rounds.
        for (int i = 0; i < 100 && (mine == null || mine.binding.rlMineAdView.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            mine = (UserMineFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass() == UserMineFragment.class).findFirst().orElse(null);
        }
        assertEquals(1, mine.binding.rlMineAdView.getChildCount());

        UserMineSettingsActivity settings = Robolectric.buildActivity(UserMineSettingsActivity.class).setup().get();
        // The settings page is the fragment placed in the settings activity's
        // android.R.id.content.
        UserMineSettingsFragment page = (UserMineSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        page.binding.adManager.performClick();
        // Robolectric records the activity started by the click but does not launch it, so it is
        // built here from the recorded intent.
        UserMineAdManagerActivity adManager = Robolectric.buildActivity(UserMineAdManagerActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        SwitchCompat personal = (SwitchCompat) adManager.binding.extras;
        // The switch starts checked while personalized advertising is on in the SDK, so the click
        // below turns both off.
        assertTrue(personal.isChecked());
        assertTrue(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());

        personal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
        // After the click GlobalSetting reports 1, the same state the second test sees when the
        // preference is false; true gives 0.
        assertEquals(1, GlobalSetting.getPersonalizedState());
        // The waterfall network's init adapter handed its privacy settings to the network.
        assertFalse(UMTSDK.getPrivacyConfig().canPersonalRecommend());
    }

    @Test
    public void personalAdSwitchReachesTheAdSdksNowAndOnEveryChange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("user_personal_ad", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored before start() reads it.
        prefs.edit().putBoolean("sp_personal_ad", false).commit();

        TobidPrivacyController controller = new TobidPrivacyController(context);
        controller.start();
        // start() applied the stored false with no change event. Personalization is off, the
        // personalized state is 1 and app-install collection is off.
        assertFalse(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
        assertEquals(1, GlobalSetting.getPersonalizedState());
        assertFalse(GlobalSetting.isEnableCollectAppInstallStatus());

        prefs.edit().putBoolean("sp_personal_ad", true).commit();
        // This check follows the commit with no looper idling, so the controller's update lands
        // during the commit call itself.
        assertTrue(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
        assertEquals(0, GlobalSetting.getPersonalizedState());

        // After close, the false commit no longer reaches the SDK, which keeps the last value
        // applied, true.
        controller.close();
        prefs.edit().putBoolean("sp_personal_ad", false).commit();
        assertTrue(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
    }
}
