/*
 * Runs the scale-binding job end to end under Robolectric against a local backend rule, and also
 * checks two branches of it: missing Bluetooth permissions and a scan that finds nothing. Each
 * screen is built from the Intent the previous screen started, so extras are handed along the way
 * the running program would pass them. The ScaleJobTestSupport helpers awaitStarted and settle
 * pump the main looper in short steps, because screen starts that follow backend or scan work need
 * several passes. Bluetooth is switched on before each test, but permissions are granted inside
 * each test, so the permission test can start without them. After each test the stored scale
 * config is cleared, so no bound scale carries over into the next test.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.awaitStarted;
import static com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.settle;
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
import com.wh.yuyabo.BackendRule;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BleScanner;
import unnamed.MineSignIn;
import unnamed.UserMineFragment;
import unnamed.WebHelper;

/**
 * Job: bind the smart scale. From the mine tab's device floor, which opens connect prep, through the
 * scan, where the stand-in scale's advertisement is fed to the scanner's own callback, the privacy
 * consent and the backend binding, to the user profile screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleBindJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The rule gets only the port of BuildConfig.IOT_BASE_URL; Uri.getPort returns -1 when the URL
     * names no port.
     */
    @Rule
    public final BackendRule backend = new BackendRule(Uri.parse(BuildConfig.IOT_BASE_URL).getPort());

    @Before
    public void start() throws Exception {
        // The shadow adapter starts disabled, so without this the scan screens would see Bluetooth
        // off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private void grantBluetooth() {
        // Robolectric keeps runtime grants on the shadow application, so screens that check these
        // two permissions see them as granted from now on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /**
     * From Java a suspend function needs its Continuation passed by hand, which is why the lambda
     * forwards runBlocking's continuation to clearScaleConfig.
     */
    @After
    public void stop() throws InterruptedException {
        // The bound scale the binding kept on this device is forgotten again.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new WebHelper(0).clearScaleConfig(continuation));
    }

    @Test
    public void scanFindsTheScaleAndBindingOpensTheProfile() throws Exception {
        grantBluetooth();
        MineSignIn.INSTANCE.signIn("scale-user");
        // The mine tab's device floor lists the backend's scale, not yet bound: its card (shown on the mine tab before
        // the floor loads) opens connect prep once the floor is there.
        UserMineFragment mine = MineSignIn.INSTANCE.openMineTab();
        // await checks the condition and settles up to 150 times, then fails with the latest
        // toast; getValue() must already be non-null on the first check or this throws.
        ScaleJobTestSupport.INSTANCE.await(() -> !mine.viewModel.getUiState().getValue().smartDeviceFloor.items.isEmpty());
        mine.binding.deviceCard.performClick();
        // awaitStarted takes the intent off the shadow's queue, so a later getNextStartedActivity
        // on the same activity will not see it again.
        Intent prepIntent = awaitStarted(mine.requireActivity());
        assertEquals(ScaleConnectPrepActivity.class.getName(), prepIntent.getComponent().getClassName());
        // setup() runs create, start and resume, so dialogs shown on start, such as the notice
        // below, already exist after settle.
        Activity prep = Robolectric.buildActivity(ScaleConnectPrepActivity.class, prepIntent).setup().get();
        settle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        findById(notice.getWindow().getDecorView(), R.id.btn_confirm).performClick();
        // The notice has to be confirmed first; the step button is clicked only after that.
        prep.findViewById(R.id.btn_step_confirm).performClick();
        // Read at once without waiting, so this start must happen inside the click itself.
        Intent scanIntent = shadowOf(prep).getNextStartedActivity();
        assertEquals(ScaleScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        ScaleScanActivity scan = Robolectric.buildActivity(ScaleScanActivity.class, scanIntent).setup().get();
        settle();
        // The scan screen must have created BleScanner.instance by now, since the test calls its
        // callback directly instead of a real radio scan.
        assertNotNull(BleScanner.instance);
        byte[] frame = {2, 0x01, 0x06, 11, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0,
                0x10, 0x05, 0x2C, 0x1A, 0x00, 0x00, 0x12, 0x34};
        // Callback type 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES; the device, RSSI -50 and
        // timestamp 0 are all the program gets from this result.
        BleScanner.instance.callback.onScanResult(1, new ScanResult(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01"),
                ScanRecord.parseFromBytes(frame), -50, 0L));
        settle();
        RecyclerView list = scan.findViewById(R.id.rv_devices);
        // RecyclerView adds child views only during layout, so without measure and layout
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        settle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        findById(privacy.getWindow().getDecorView(), R.id.btn_agree).performClick();
        // awaitStarted is used because agreeing leads to backend binding, which finishes only
        // after several looper passes.
        Intent next = awaitStarted(scan);
        assertEquals(ScaleUserProfileActivity.class.getName(), next.getComponent().getClassName());

        ScaleUserProfileActivity profile = Robolectric.buildActivity(ScaleUserProfileActivity.class, next).setup().get();
        settle();
        // A gender is picked before saving; the save then has to start the success screen.
        profile.findViewById(R.id.btn_male).performClick();
        profile.findViewById(R.id.btn_save).performClick();
        Intent success = awaitStarted(profile);
        assertEquals(ScaleBindSuccessActivity.class.getName(), success.getComponent().getClassName());

        ScaleBindSuccessActivity done = Robolectric.buildActivity(ScaleBindSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.btn_start).performClick();
        Intent measure = shadowOf(done).getNextStartedActivity();
        assertEquals(ScaleMeasureActivity.class.getName(), measure.getComponent().getClassName());
        // The measure screen gets extra_has_bound_scale = true from the success screen; the
        // default false makes a missing extra fail the test.
        assertTrue(measure.getBooleanExtra("extra_has_bound_scale", false));
    }

    @Test
    public void withoutBluetoothPermissionsThePrepPageAsksForThemBeforeTheScan() throws Exception {
        // Built with no intent and without grantBluetooth, so the step button must take the
        // permission branch.
        Activity prep = Robolectric.buildActivity(ScaleConnectPrepActivity.class).setup().get();
        settle();
        findById(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_confirm).performClick();
        prep.findViewById(R.id.btn_step_confirm).performClick();
        Intent permissionIntent = shadowOf(prep).getNextStartedActivity();
        assertEquals(ScalePermissionPrepActivity.class.getName(), permissionIntent.getComponent().getClassName());

        ScalePermissionPrepActivity permissions = Robolectric.buildActivity(ScalePermissionPrepActivity.class, permissionIntent)
                .setup().get();
        // The permission screen lists four rows, even though the request below asks for only two
        // permissions.
        assertEquals(4, ((RecyclerView) permissions.findViewById(R.id.rv_permissions)).getAdapter().getItemCount());
        // The first tap, with nothing granted, shows the toast and requests permissions instead of
        // opening the scan.
        permissions.findViewById(R.id.btn_start_scan).performClick();
        assertEquals(app.getString(R.string.iot_permission_request_permission_toast),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Arrays.asList(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                java.util.Arrays.asList(shadowOf(permissions).getLastRequestedPermission().requestedPermissions));
        // The system's permission dialog opens, not the scan.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(permissions).getNextStartedActivity().getAction());

        // Once granted, the same button goes straight to the scan screen.
        grantBluetooth();
        permissions.findViewById(R.id.btn_start_scan).performClick();
        assertEquals(ScaleScanActivity.class.getName(), shadowOf(permissions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noScaleFoundWithinTenSecondsShowsTheFailureAndRescanSearchesAgain() throws Exception {
        grantBluetooth();
        // Built directly with extra_force_scan, skipping the prep screens; the scanner must exist
        // as soon as setup returns.
        Intent scanIntent = new Intent(app, ScaleScanActivity.class).putExtra("extra_force_scan", true);
        ScaleScanActivity scan = Robolectric.buildActivity(ScaleScanActivity.class, scanIntent).setup().get();
        assertNotNull(BleScanner.instance);
        // idleFor moves the main looper clock ahead 10 seconds, which runs the scan timeout
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.layout_scan_failed).getVisibility());
        assertEquals(app.getString(R.string.iot_scan_fail_title),
                ((TextView) scan.findViewById(R.id.tv_fail_status)).getText().toString());
        // When the scan fails, BleScanner.instance is reset to null, so the rescan below has to
        // create a new one.
        assertEquals(null, BleScanner.instance);

        scan.findViewById(R.id.btn_rescan_primary).performClick();
        assertEquals(View.GONE, scan.findViewById(R.id.layout_scan_failed).getVisibility());
        assertNotNull(BleScanner.instance);
    }

    /**
     * Asserts the view exists, so a missing id fails here with an assertion instead of a
     * NullPointerException at the click.
     */
    private static View findById(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        return v;
    }
}
