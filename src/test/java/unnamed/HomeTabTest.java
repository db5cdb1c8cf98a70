package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivelix.yuehome.SplashActivity;
import com.wh.yuyabo.BuildConfig;
import com.wh.yuyabo.stub.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: the home tab as the program opens it after the splash. Its sync writes the backend's
 * banners into Room and the header shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final File consent = new File(LocalStore.appContext.getNoBackupFilesDir(), "user_agreement_consent");
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(Uri.parse(BuildConfig.API_BASE_URL).getPort());
        consent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(consent)) {
            out.write(1);
        }
    }

    @After
    public void stop() {
        consent.delete();
        backend.stop();
    }

    @Test
    public void homeShowsTheBackendsBanners() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = null;
        for (int i = 0; i < 150 && (main == null || !AppLaunchState.isReady); i++) {
            settle();
            if (main == null) {
                main = shadowOf(splash).getNextStartedActivity();
            }
        }
        FragmentActivity activity = Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(FragmentActivity.class), main).setup().get();
        HomeFragment home = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 150 && titles.isEmpty(); i++) {
            settle();
            List<?> header = home.feedAdapter.getCurrentList();
            if (!header.isEmpty()) {
                for (Object banner : ((HomeHeaderState) header.get(0)).banners) {
                    titles.add(((HomeBanner) banner).title);
                }
            }
        }
        assertEquals(List.of("春季健康讲座", "太极入门课程"), titles);
        assertTrue(home.binding.blockingError.getVisibility() != android.view.View.VISIBLE);
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
