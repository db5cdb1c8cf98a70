/*
 * Covers the one-click login from the launcher, with a SIM number and a connected mobile network
 * set up before each test. The shared helper clicks the store tab and builds the carrier's
 * authorization page from the started intent. One test agrees to the terms, presses the login
 * button and waits until the login ends. It then checks the success toast, the closed page and a
 * signed-in user, and finds the mine tab showing the masked number. The other test follows the SMS
 * link and checks that the SMS login page gets the id of the same login.
 */
package com.brivelix.auth.impl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import cn.jiguang.verifysdk.CtLoginActivity;

import com.brivelix.yuehome.MainActivity;
import com.wh.yuyabo.R;

import java.time.Duration;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthLoginManager;
import unnamed.CenterSessionManager;
import unnamed.ConsentedStart;
import unnamed.LoginTransaction;
import unnamed.UserMineFragment;

/**
 * Job 12, one-click, from the launcher: with a SIM number the carrier can vouch for, the store tab's login opens the
 * one-click authorization page; its login button's token buys the center tokens of that number's account, the login
 * ends signed in and the mine tab shows the number; its SMS link hands the same login to the SMS login page.
 */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {
    @Rule
    public final ConsentedStart start = new ConsentedStart();

    /** A SIM whose number the carrier can vouch for, on a connected mobile network. */
    @Before
    public void simCard() {
        Context app = RuntimeEnvironment.getApplication();
        // Gives the SIM the number whose account the one-click login should reach.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800138000");
        // A connected mobile network, so the carrier authorization is offered instead of falling
        // back to SMS.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void endLogin() {
        // Ends a login left open by a failed run, so the next test starts without a transaction.
        LoginTransaction open = AuthLoginManager.currentTransaction;
        if (open != null) {
            AuthLoginManager.finishSession(open.id);
        }
    }

    @Test
    public void storeTabLogsInWithTheCarrierToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) start.openMain();
        CtLoginActivity authorization = openAuthorizationPage(main);
        View root = authorization.findViewById(android.R.id.content);
        // The first checkbox under the content view, searched depth first, is taken as the
        // agreement and checked before the first button is pressed.
        first(root, CheckBox.class).setChecked(true);
        first(root, Button.class).performClick();
        // Waits up to 100 rounds for the carrier token exchange to end the login.
        for (int i = 0; i < 100 && AuthLoginManager.currentTransaction != null; i++) {
            idle();
            Thread.sleep(20);
        }

        assertNull(AuthLoginManager.currentTransaction);
        assertEquals(app.getString(R.string.auth_one_click_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(authorization.isFinishing());
        assertNotNull(CenterSessionManager.INSTANCE.getCurrentUid());
        // The account is the SIM number's: the mine tab shows it (masked).
        main.binding.mainTabMine.performClick();
        UserMineFragment mine = null;
        // Re-scans the fragments each round, since the mine tab's fragment may not exist or be
        // resumed right after the click. The loop stops once its nickname shows the masked SIM
        // number.
        for (int i = 0; i < 100 && (mine == null || !"138****8000".contentEquals(mine.binding.nicknameText.getText())); i++) {
            idle();
            Thread.sleep(20);
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // Only a resumed instance counts as the tab on screen.
                if (page instanceof UserMineFragment && page.isResumed()) {
                    mine = (UserMineFragment) page;
                }
            }
        }
        assertEquals("138****8000", mine.binding.nicknameText.getText().toString());
    }

    @Test
    public void smsLinkOpensTheSmsLoginOfTheSameLogin() throws Exception {
        MainActivity main = (MainActivity) start.openMain();
        CtLoginActivity authorization = openAuthorizationPage(main);
        // Captured before the link is clicked, so it can be compared with the id the SMS page
        // receives.
        String id = AuthLoginManager.currentTransaction.id;
        authorization.findViewById(R.id.auth_jverify_sms_login).performClick();
        Intent sms = null;
        for (int i = 0; i < 50 && sms == null; i++) {
            idle();
            sms = shadowOf(main).getNextStartedActivity();
        }

        assertNotNull(sms);
        assertEquals(AuthSmsLoginActivity.class.getName(), sms.getComponent().getClassName());
        // The SMS page continues the same login instead of starting a new one.
        assertEquals(id, sms.getStringExtra(AuthLoginManager.EXTRA_SESSION_ID));
    }

    /** The store tab's login, where the carrier can vouch for the SIM's number: the authorization page it opens. */
    private CtLoginActivity openAuthorizationPage(MainActivity main) {
        main.binding.mainTabStore.performClick();
        Intent page = null;
        // The page starts asynchronously, so the loop idles up to 50 times until an intent is
        // recorded.
        for (int i = 0; i < 50 && page == null; i++) {
            idle();
            page = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(page);
        assertEquals(CtLoginActivity.class.getName(), page.getComponent().getClassName());
        // Builds the carrier's authorization activity from the recorded intent so the tests can
        // press its views.
        return Robolectric.buildActivity(CtLoginActivity.class, page).setup().get();
    }

    /**
     * Pre-order, depth-first search: returns the view itself if it matches, then the first match
     * among its children in order, or null when none match.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Advances the paused main looper by 100 ms, running whatever falls due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
