package com.brivelix.auth.impl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivelix.yuehome.MainActivity;
import com.wh.yuyabo.R;
import com.wh.yuyabo.stub.backend.BackendServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiServiceFactory;
import unnamed.AuthLoginManager;
import unnamed.LoginTransaction;
import unnamed.NetworkConfig;

/**
 * Job 12 of the shell, as far as the program takes it: the store tab needs a login, so it opens the
 * SMS login page of a new login; there a malformed number is refused, and a well-formed one gets
 * its code sent by the backend and the page turns to the code input.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthSmsLoginActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiServiceFactory.install(new NetworkConfig(backend.baseUrl()));
    }

    @After
    public void stopBackend() {
        LoginTransaction open = AuthLoginManager.currentTransaction;
        if (open != null) {
            AuthLoginManager.finishSession(open.id);
        }
        ApiServiceFactory.factory.set(null);
        backend.stop();
    }

    @Test
    public void storeTabOpensSmsLoginThatSendsTheCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.mainTabStore.performClick();
        Intent login = null;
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
        mobile.setText("1380013");
        idle();
        page.findViewById(R.id.auth_sms_login_send_code).performClick();
        idle();
        assertEquals(page.getString(R.string.auth_sms_login_mobile_invalid), ShadowToast.getTextOfLatestToast());

        mobile.setText("13800138000");
        idle();
        assertEquals("138 0013 8000", mobile.getText().toString());
        page.findViewById(R.id.auth_sms_login_send_code).performClick();
        View code = page.findViewById(R.id.auth_sms_login_code);
        for (int i = 0; i < 50 && !code.isShown(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(code.isShown());
        assertFalse(mobile.isShown());
        assertEquals(page.getString(R.string.auth_sms_login_send_code_success), ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
