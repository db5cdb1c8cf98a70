package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivelix.yuehome.MainActivity;
import com.wh.yuyabo.R;
import com.wh.yuyabo.BackendRule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 30 of the shell: when the backend offers a newer version, the main screen's update check
 * (held back on the cold start while the popup host runs, done on the next return to the screen)
 * shows the update dialog with it, and updating downloads the package from the backend and goes on
 * to the installer's permission step.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule
    public final BackendRule backend = new BackendRule();


    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        byte[] apk = "package 1.0.8".getBytes(StandardCharsets.UTF_8);
        backend.server().publishVersion(11, "1.0.8", apk);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        // The cold start leaves the screen to the popups; the check runs when the user comes back to it.
        controller.pause().resume();
        UpdateDialogFragment dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle();
            dialog = (UpdateDialogFragment) main.getSupportFragmentManager().findFragmentByTag("common_app_update_dialog");
        }
        assertNotNull(dialog);
        idle();
        TextView version = dialog.getDialog().findViewById(R.id.commonAppUpdateVersion);
        assertEquals(main.getString(R.string.common_app_update_version, "1.0.8"), version.getText().toString());

        dialog.getDialog().findViewById(R.id.commonAppUpdateConfirm).performClick();
        for (int i = 0; i < 100 && dialog.getDownloadState() != DownloadState.WAITING_PERMISSION; i++) {
            idle();
        }
        assertEquals(DownloadState.WAITING_PERMISSION, dialog.getDownloadState());
        assertEquals(100, ((ProgressBar) dialog.getDialog().findViewById(R.id.commonAppUpdateProgress)).getProgress());
        File file = new File(new File(main.getCacheDir(), "download"), "update_tmp.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertTrue(settings != null && "android.settings.MANAGE_UNKNOWN_APP_SOURCES".equals(settings.getAction()));
    }

    @Test
    public void cancelledOptionalUpdateIsNotOfferedAgainTheSameDay() throws Exception {
        backend.server().publishVersion(11, "1.0.8", "package 1.0.8".getBytes(StandardCharsets.UTF_8));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        UpdateDialogFragment dialog = offeredUpdate(first);
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.commonAppUpdateCancel).performClick();
        idle();
        first.pause().stop().destroy();

        // The next start the same day leaves the dismissed version alone.
        assertNull(offeredUpdate(Robolectric.buildActivity(MainActivity.class).setup()));
    }

    private static UpdateDialogFragment offeredUpdate(ActivityController<MainActivity> controller) throws Exception {
        idle();
        controller.pause().resume();
        UpdateDialogFragment dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle();
            dialog = (UpdateDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("common_app_update_dialog");
        }
        return dialog;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
