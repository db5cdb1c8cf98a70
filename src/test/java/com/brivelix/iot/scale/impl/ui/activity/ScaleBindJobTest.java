package com.brivelix.iot.scale.impl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wh.yuyabo.BuildConfig;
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
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiServiceFactory;
import unnamed.BleScanner;
import unnamed.NetworkConfig;

/**
 * Job: bind the smart scale. From connect prep (the mine tab's device floor opens it) through the
 * scan, where the stand-in scale's advertisement is fed to the scanner's own callback, the privacy
 * consent and the backend binding, to the user profile screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleBindJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(Uri.parse(BuildConfig.IOT_BASE_URL).getPort());
        ApiServiceFactory.install(new NetworkConfig(backend.baseUrl()));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void stop() {
        ApiServiceFactory.factory.set(null);
        backend.stop();
    }

    @Test
    public void scanFindsTheScaleAndBindingOpensTheProfile() throws Exception {
        Activity prep = Robolectric.buildActivity(ScaleConnectPrepActivity.class).setup().get();
        settle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        findById(notice.getWindow().getDecorView(), R.id.btn_confirm).performClick();
        prep.findViewById(R.id.btn_step_confirm).performClick();
        Intent scanIntent = shadowOf(prep).getNextStartedActivity();
        assertEquals(ScaleScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        ScaleScanActivity scan = Robolectric.buildActivity(ScaleScanActivity.class, scanIntent).setup().get();
        settle();
        assertNotNull(BleScanner.instance);
        byte[] frame = {2, 0x01, 0x06, 11, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0,
                0x10, 0x05, 0x2C, 0x1A, 0x00, 0x00, 0x12, 0x34};
        BleScanner.instance.callback.onScanResult(1, new ScanResult(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01"),
                ScanRecord.parseFromBytes(frame), -50, 0L));
        settle();
        RecyclerView list = scan.findViewById(R.id.rv_devices);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        settle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        findById(privacy.getWindow().getDecorView(), R.id.btn_agree).performClick();
        Intent next = awaitStarted(scan);
        assertEquals(ScaleUserProfileActivity.class.getName(), next.getComponent().getClassName());

        ScaleUserProfileActivity profile = Robolectric.buildActivity(ScaleUserProfileActivity.class, next).setup().get();
        settle();
        profile.findViewById(R.id.btn_male).performClick();
        profile.findViewById(R.id.btn_save).performClick();
        Intent success = awaitStarted(profile);
        assertEquals(ScaleBindSuccessActivity.class.getName(), success.getComponent().getClassName());

        ScaleBindSuccessActivity done = Robolectric.buildActivity(ScaleBindSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.btn_start).performClick();
        Intent measure = shadowOf(done).getNextStartedActivity();
        assertEquals(ScaleMeasureActivity.class.getName(), measure.getComponent().getClassName());
        assertTrue(measure.getBooleanExtra("extra_has_bound_scale", false));
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("nothing started; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static View findById(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        return v;
    }
}
