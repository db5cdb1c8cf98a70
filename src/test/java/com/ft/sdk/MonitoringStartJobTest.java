package com.ft.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.brivelix.yuehome.MainActivity;
import com.brivelix.yuehome.SplashActivity;
import com.wh.yuyabo.BackendRule;
import com.wh.yuyabo.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CenterSessionManager;
import unnamed.LocalStore;
import unnamed.MineSignIn;

/**
 * Job 32, monitoring: a signed-in user with a tenant starts the program after consenting; the init's guance stage
 * installs the monitoring SDK at the backend's address, and its periodic upload brings the main page's view event
 * (tagged with the user) and the app's log lines to the backend's v1/write/rum and v1/write/logging.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitoringStartJobTest {
    @Rule
    public final BackendRule backend = new BackendRule(Uri.parse(BuildConfig.API_BASE_URL).getPort());

    @Test
    public void aSignedInStartUploadsTheViewAndTheLogLines() throws Exception {
        File consent = new File(LocalStore.appContext.getNoBackupFilesDir(), "user_agreement_consent");
        consent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(consent)) {
            out.write(1);
        }
        MineSignIn.INSTANCE.signIn("monitor-user");
        String user = "userid=" + CenterSessionManager.getCurrentUid();
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 150 && !FTSdk.checkInstallState(); i++) {
            settle();
        }
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        boolean view = false;
        boolean log = false;
        // The SDK uploads every ten seconds.
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline && !(view && log)) {
            settle();
            for (String line : backend.server().monitoringLines()) {
                view |= line.startsWith("view,") && line.contains("view_name=MainActivity") && line.contains(user);
                log |= line.startsWith("df_rum_android,") && line.contains("status=");
            }
        }
        assertTrue("view event uploaded", view);
        assertTrue("log line uploaded", log);
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
