/*
 * Walks a whole SMS login from the launcher. A click on the store tab must start the SMS login
 * page, carrying the id of a live login session. On that page, a malformed number is refused with
 * a toast, and a well-formed one is reformatted and gets a code sent, after which the mobile input
 * gives way to the code input. A code one digit off is refused with the backend's message and
 * leaves nobody signed in. Then the sent code ends the login, closes the page and makes the mine
 * tab show the masked mobile and the user id.
 */
package com.brivelix.auth.impl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivelix.yuehome.MainActivity;
import com.wh.yuyabo.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthLoginManager;
import unnamed.CenterSessionManager;
import unnamed.ConsentedStart;
import unnamed.LoginTransaction;
import unnamed.MineSignIn;
import unnamed.UserMineFragment;

/**
 * Job 12 of the shell, the SMS login, from the launcher: the store tab needs a login, so it opens the SMS login page
 * of a new login; there a malformed number is refused, a well-formed one gets its code sent by the backend and the
 * page turns to the code input; a wrong code is refused with the backend's message, and the code the backend sent
 * signs the user in: the login ends, the page closes, and the mine tab shows that user's (masked) mobile and id.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthSmsLoginActivityTest {
    /**
     * Opens the main activity with consent already given and exposes the test server that records
     * sent SMS codes.
     */
    @Rule
    public final ConsentedStart start = new ConsentedStart();

    @After
    public void endLogin() {
        // Finishes any login still open, so a failed run does not carry a transaction into the
        // next test.
        LoginTransaction open = AuthLoginManager.currentTransaction;
        if (open != null) {
            AuthLoginManager.finishSession(open.id);
        }
    }

    @Test
    public void storeTabSmsLoginSignsInWithTheSentCode() throws Exception {
        MainActivity main = (MainActivity) start.openMain();
        main.binding.mainTabStore.performClick();
        Intent login = null;
        // The tab's login starts its page asynchronously, so the loop idles up to 50 times until
        // an intent appears.
        for (int i = 0; i < 50 && login == null; i++) {
            idle();
            login = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(login);
        assertEquals(AuthSmsLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull(AuthLoginManager.findSession(login.getStringExtra(AuthLoginManager.EXTRA_SESSION_ID)));

        AuthSmsLoginActivity page = Robolectric.buildActivity(AuthSmsLoginActivity.class, login).setup().get();
        idle();
        EditText mobile = page.findViewById(R.id.auth_sms_login_mobile);
        ((CheckBox) page.findViewById(R.id.auth_sms_login_agreement)).setChecked(true);
        // Seven digits is not a full mobile number, so sending is refused with the invalid-number
        // toast.
        mobile.setText("1380013");
        idle();
        page.findViewById(R.id.auth_sms_login_send_code).performClick();
        idle();
        assertEquals(page.getString(R.string.auth_sms_login_mobile_invalid), ShadowToast.getTextOfLatestToast());

        mobile.setText("13800138000");
        idle();
        // The field groups the eleven digits as 3-4-4 with spaces.
        assertEquals("138 0013 8000", mobile.getText().toString());
        page.findViewById(R.id.auth_sms_login_send_code).performClick();
        EditText code = page.findViewById(R.id.auth_sms_login_code);
        // After a successful send the page swaps the mobile input for the code input, and waiting
        // for the code field covers that swap.
        await(code::isShown);
        assertFalse(mobile.isShown());
        assertEquals(page.getString(R.string.auth_sms_login_send_code_success), ShadowToast.getTextOfLatestToast());

        String sent = start.server().smsCode("13800138000");
        // Bumps only the first digit modulo 10, so a sent 482913 becomes 582913 and a leading 9
        // becomes 0.
        code.setText((char) ('0' + (sent.charAt(0) - '0' + 1) % 10) + sent.substring(1));
        await(() -> "verification code invalid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("verification code invalid", ShadowToast.getTextOfLatestToast());
        assertNull(CenterSessionManager.INSTANCE.getCurrentUid());

        // No submit click follows, so filling in the code is enough to submit it.
        code.setText(sent);
        await(() -> AuthLoginManager.currentTransaction == null);
        assertNull(AuthLoginManager.currentTransaction);
        assertEquals(page.getString(R.string.auth_sms_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        Long uid = CenterSessionManager.INSTANCE.getCurrentUid();
        assertNotNull(uid);
        UserMineFragment mine = MineSignIn.INSTANCE.openMineTab();
        // The nickname is the mobile with its middle four digits masked: 13800138000 shows as
        // 138****8000.
        await(() -> "138****8000".contentEquals(mine.binding.nicknameText.getText()));
        assertEquals("138****8000", mine.binding.nicknameText.getText().toString());
        // The role line joins a full-width colon to the user id.
        assertEquals("ID：" + uid, mine.binding.roleText.getText().toString());
    }

    /**
     * Polls up to 100 rounds and returns without failing on timeout, leaving the next assertion to
     * report it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Advances the paused main looper by 100 ms and runs the tasks due in that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
