package com.brivelix.yuehome.ad.tobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.velrilio.sdk.WindMillAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TobidPrivacyControllerTest {

    @Test
    public void personalAdSwitchReachesTheAdSdksNowAndOnEveryChange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("user_personal_ad", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("sp_personal_ad", false).commit();

        TobidPrivacyController controller = new TobidPrivacyController(context);
        controller.start();
        assertFalse(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
        assertEquals(1, GlobalSetting.getPersonalizedState());
        assertFalse(GlobalSetting.isEnableCollectAppInstallStatus());

        prefs.edit().putBoolean("sp_personal_ad", true).commit();
        assertTrue(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
        assertEquals(0, GlobalSetting.getPersonalizedState());

        controller.close();
        prefs.edit().putBoolean("sp_personal_ad", false).commit();
        assertTrue(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
    }
}
