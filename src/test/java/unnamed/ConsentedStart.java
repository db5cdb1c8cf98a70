package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivelix.yuehome.SplashActivity;
import com.wh.yuyabo.BuildConfig;
import com.wh.yuyabo.DeviceHost;
import com.wh.yuyabo.stub.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * Test support: a user who consented on an earlier start starts the program again on a device (DeviceHost), with the
 * backend stand-in on the configured port; the splash hands on to the main page once the start's core stages are done.
 */
final class ConsentedStart extends ExternalResource {
    private final File consent = new File(LocalStore.appContext.getNoBackupFilesDir(), "user_agreement_consent");
    private BackendServer backend;

    @Override
    protected void before() throws Throwable {
        backend = BackendServer.start(Uri.parse(BuildConfig.API_BASE_URL).getPort());
        DeviceHost.prepare();
        consent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(consent)) {
            out.write(1);
        }
    }

    @Override
    protected void after() {
        // The user signed in for the test signs out with it, as the backend rule drops its login.
        if (CenterSessionManager.INSTANCE.getTokenStore() != null) {
            CenterSessionManager.persistSession(null, CenterSessionManager.sessionVersion.get());
        }
        consent.delete();
        backend.stop();
    }

    /** The main page the splash starts. */
    FragmentActivity openMain() throws Exception {
        return openMain(null);
    }

    /** The main page the splash starts, for the user the given WeChat code signs in (MineSignIn) once the start is up. */
    FragmentActivity openMain(String signInCode) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = null;
        for (int i = 0; i < 150 && (main == null || !AppLaunchState.isReady); i++) {
            settle();
            if (main == null) {
                main = shadowOf(splash).getNextStartedActivity();
            }
        }
        DeviceHost.announceNetwork();
        if (signInCode != null) {
            MineSignIn.INSTANCE.signIn(signInCode);
        }
        return Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(FragmentActivity.class), main).setup().get();
    }

    static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
