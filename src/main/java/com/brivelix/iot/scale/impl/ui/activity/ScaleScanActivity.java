/*
 * Runs a Bluetooth LE scan for scales and switches the screen between scanning, failure and
 * found-device states. onBindingReady either scans right away when the force-scan extra is set, or
 * launches a lifecycle-scoped task. checkPermissionsAndScan sends the user to the permission_prep
 * route when permissions, Bluetooth or (below Android 12) location are missing; otherwise it calls
 * startScan and registers one receiver for Bluetooth state changes. startScan builds a BleScanner,
 * starts a low-latency scan and arms a 10-second timeout on mainHandler; stopScan, showScanFailure
 * and onDestroy tear that down through the shared scanner and scanTimeoutTask fields.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivelix.iot.scale.impl.ui.view.ScaleScanFailRippleView;
import com.brivelix.iot.scale.impl.ui.view.ScaleScanRippleView;
import com.wh.yuyabo.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import unnamed.AudioPlayerHolder;
import unnamed.BindState2;
import unnamed.BleScanner;
import unnamed.ReceiverCallbackDispatcher;
import unnamed.ClickHandler3;
import unnamed.CoroutineLauncher;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.MeasurementRecordStore;
import unnamed.ResumableTask;
import unnamed.ScaleScanFailTask;
import unnamed.ScaleScanViewBinding;
import unnamed.ScanDeviceAdapter;
import unnamed.ScreenBluetoothReceiver;
import unnamed.SharedViewBinding;
import unnamed.StatusLevel;
import unnamed.SystemUtils;
import unnamed.ToastHelper;

/**
 * Full-screen scale device scanning.
 */
public final class ScaleScanActivity extends IotScaleActivity {

    /**
     * Static handle to the latest instance, set in onBindingReady. onDestroy clears it only while
     * it still points to this instance, so a newer instance's handle survives. The weak reference
     * means the static field does not keep a destroyed activity in memory.
     */
    public static volatile WeakReference<ScaleScanActivity> currentActivity;
    /**
     * Keeps insertion order; its emptiness alone decides in startScan whether the discovered title
     * and the device list are shown.
     */
    public final LinkedHashMap discoveredDevices = new LinkedHashMap<>();
    /**
     * The adapter's item callback wraps a reference to this activity's onConnectDeviceClicked,
     * identified by name and by its JVM signature taking a BleScanner$ScaleScanItem.
     */
    public final ScanDeviceAdapter deviceAdapter = new ScanDeviceAdapter(new ReceiverCallbackDispatcher(1, this,
            ScaleScanActivity.class, "onConnectDeviceClicked",
            "onConnectDeviceClicked(Lcom/brivelix/iot/scale/impl/ble/BleScanner$ScaleScanItem;)V", 0, 7));
    public final MeasurementRecordStore deviceRepository = new MeasurementRecordStore(0);
    /**
     * Main-looper handler that carries the timeout post; cancelScanTimeout can only remove it
     * because it goes through this same handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When set, onResume does not re-check that Bluetooth is on.
     */
    public boolean skipResumeCheck = true;
    /**
     * Set to true only by handleBluetoothOff's failure path check below.
     */
    public boolean hasPendingScan;
    /**
     * handleBluetoothOff returns early while this is true; startScan sets it back to false on
     * every new attempt.
     */
    public boolean scanFailed;
    /**
     * Prevents registering bluetoothStateReceiver twice and lets onDestroy unregister only what
     * was registered.
     */
    public boolean receiverRegistered;
    @Nullable
    public Dialog bluetoothDialog;
    @Nullable
    public Dialog privacyDialog;
    @Nullable
    public BleScanner scanner;
    /**
     * The timeout runnable that is currently posted, or null when none is armed.
     */
    @Nullable
    public ScaleScanFailTask scanTimeoutTask;
    public boolean pendingStop;
    public final ScreenBluetoothReceiver bluetoothStateReceiver = new ScreenBluetoothReceiver(this, 1);

    /**
     * Removes the posted timeout and nulls the field; with no task pending it only writes null, so
     * repeated calls are harmless.
     */
    public final void cancelScanTimeout() {
        ScaleScanFailTask task = scanTimeoutTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        scanTimeoutTask = null;
    }

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ScaleScanViewBinding b = (ScaleScanViewBinding) binding;
        currentActivity = new WeakReference<>(this);

        setToolbarTitle(R.string.iot_connect_prep_nav_title);

        b.contentLayout.setVisibility(View.INVISIBLE);

        b.devicesList.setLayoutManager(new LinearLayoutManager(this));
        b.devicesList.setAdapter(deviceAdapter);
        b.rescanButton.setOnClickListener(new ClickHandler3(this, 21));

        // Set by the permission_prep flow, so the checks can run at once instead of through the
        // startup task.
        boolean forceScan = getIntent().getBooleanExtra("extra_force_scan", false);
        if (forceScan) {
            // Continuing from permission_prep: go straight to scanning and check Bluetooth on resume.
            skipResumeCheck = false;
            checkPermissionsAndScan();
            return;
        }

        // Without the extra, startup continues in a ResumableTask on the lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new ResumableTask(16, this, null), 3);
    }

    /**
     * Reached from onResume when no adapter is enabled. It skips a dead activity or one that
     * already shows a failure, so repeated resumes do not stack toasts. It stops the scan before
     * switching the UI and does not record BIND_FAIL.
     */
    public final void handleBluetoothOff() {
        if (!isActivityAlive() || scanFailed) {
            return;
        }
        stopScan();
        Handler toastHandler = ToastHelper.handler;
        ToastHelper.show(ScaleScanActivity.this, R.string.iot_scan_bluetooth_off_toast, StatusLevel.INFO);
        showScanFailure(R.string.iot_scan_fail_bluetooth_off_title,
                R.string.iot_scan_fail_bluetooth_off_hint, false);
    }

    /**
     * A scan that failed with Bluetooth off shows the Bluetooth-off failure texts, without
     * recording BIND_FAIL.
     */
    public final void showBluetoothDisabled() {
        showScanFailure(R.string.iot_scan_fail_bluetooth_off_title,
                R.string.iot_scan_fail_bluetooth_off_hint, false);
    }

    /**
     * heroTitleRes and failHintRes fill the two texts of the failure layout. BIND_FAIL is recorded
     * only when recordBindState is true. stopScan runs first so the 10-second timeout cannot fire
     * after the failure screen is up. The ScaleScanFailTask (mode 0, unlike the timeout's mode 1)
     * is posted on the failure layout, so it runs only after that view has become visible.
     */
    public final void showScanFailure(int heroTitleRes, int failHintRes, boolean recordBindState) {
        if (!isActivityAlive()) {
            return;
        }
        if (recordBindState) {
            AudioPlayerHolder.setBindState(ScaleScanActivity.this, BindState2.BIND_FAIL, true);
        }
        stopScan();
        ((ScaleScanViewBinding) getBinding()).scanRipple.stopAnimation();
        ((ScaleScanViewBinding) getBinding()).heroLayout.setVisibility(View.GONE);
        ((ScaleScanViewBinding) getBinding()).scanningLayout.setVisibility(View.GONE);
        ((LinearLayout) ((ScaleScanViewBinding) getBinding()).scanFailLayout.root).setVisibility(View.VISIBLE);
        ((TextView) ((ScaleScanViewBinding) getBinding()).scanFailLayout.cache).setText(heroTitleRes);
        ((TextView) ((ScaleScanViewBinding) getBinding()).scanFailLayout.extras).setText(failHintRes);
        ((ScaleScanViewBinding) getBinding()).rescanButton.setVisibility(View.VISIBLE);
        ((ScaleScanViewBinding) getBinding()).discoveredTitle.setVisibility(View.GONE);
        ((ScaleScanViewBinding) getBinding()).devicesList.setVisibility(View.GONE);
        ((LinearLayout) ((ScaleScanViewBinding) getBinding()).scanFailLayout.root)
                .post(new ScaleScanFailTask(this, 0));
    }

    /** Asks the system to switch Bluetooth on; the state receiver starts the scan once it is on. */
    public final void requestEnableBluetooth() {
        startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    /**
     * The location-services check applies only below API 31 (Android 12), where BLE scans depend
     * on location. On any failed check this screen finishes after routing to permission_prep, so
     * no scan or receiver is started. The receiver is registered once per instance and is not
     * exported to other apps.
     */
    public final void checkPermissionsAndScan() {
        ((ScaleScanViewBinding) getBinding()).contentLayout.setVisibility(View.VISIBLE);
        if (!SystemUtils.hasBluetoothPermissions(this)
                || !SystemUtils.isBluetoothEnabled(this)
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !SystemUtils.isLocationEnabled(this))) {
            navigateToRoute("/iot_scale/permission_prep");
            finish();
            return;
        }
        startScan();
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            ContextCompat.registerReceiver(this, bluetoothStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    /**
     * Cancelling and stopping first means a rescan never leaves two scanners or two timeouts
     * alive. The failure texts are reset to the generic ones because showBluetoothDisabled and
     * showScanFailure may have replaced them.
     */
    public final void startScan() {
        cancelScanTimeout();
        stopScan();
        scanFailed = false;
        ((ScaleScanFailRippleView) ((ScaleScanViewBinding) getBinding()).scanFailLayout.animationView).stopAnimation();
        ((TextView) ((ScaleScanViewBinding) getBinding()).scanFailLayout.cache).setText(R.string.iot_scan_fail_title);
        ((TextView) ((ScaleScanViewBinding) getBinding()).scanFailLayout.extras).setText(R.string.iot_scan_fail_hint);

        ((ScaleScanViewBinding) getBinding()).scanStatus.setText(R.string.iot_scan_status_scanning);
        ((ScaleScanViewBinding) getBinding()).heroLayout.setVisibility(View.VISIBLE);
        ((LinearLayout) ((ScaleScanViewBinding) getBinding()).scanFailLayout.root).setVisibility(View.GONE);
        ((ScaleScanViewBinding) getBinding()).scanningLayout.setVisibility(View.VISIBLE);
        ((ScaleScanViewBinding) getBinding()).rescanButton.setVisibility(View.GONE);
        ((ScaleScanViewBinding) getBinding()).discoveredTitle
                .setVisibility(discoveredDevices.isEmpty() ? View.GONE : View.VISIBLE);
        ((ScaleScanViewBinding) getBinding()).devicesList
                .setVisibility(discoveredDevices.isEmpty() ? View.GONE : View.VISIBLE);
        ((ScaleScanFailRippleView) ((ScaleScanViewBinding) getBinding()).scanFailLayout.animationView).stopAnimation();

        // If the ripple is already running with a non-zero start time, that time is kept so the
        // animation phase does not jump. For example, a restart while running with startTimeMs
        // 5000 keeps 5000, while a stopped ripple, or one whose start time is 0, gets the current
        // uptime.
        ScaleScanRippleView ripple = ((ScaleScanViewBinding) getBinding()).scanRipple;
        boolean wasRunning = ripple.running;
        ripple.running = true;
        // Keep the original start time when the animation was already running.
        if (!wasRunning || ripple.startTimeMs == 0L) {
            ripple.startTimeMs = SystemClock.uptimeMillis();
        }
        ripple.startAnimation();

        // The scanning bind state is recorded before the scanner exists, so it is set even if the
        // scan start below fails.
        AudioPlayerHolder.setBindState(this, BindState2.BIND_SCANNING, true);
        ReceiverCallbackDispatcher failureCallback;
        // Discovery and failure are both routed back to this activity's methods by name;
        // failureCallback is kept in a local so the start checks below can report through it.
        BleScanner s = new BleScanner(
                new ReceiverCallbackDispatcher(1, this, ScaleScanActivity.class, "onDeviceDiscovered",
                        "onDeviceDiscovered(Lcom/brivelix/iot/scale/impl/ble/BleScanner$ScaleScanItem;)V", 0, 8),
                failureCallback = new ReceiverCallbackDispatcher(1, this, ScaleScanActivity.class, "onScanFailed",
                        "onScanFailed(I)V", 0, 9)
        );
        scanner = s;
        // Failure codes passed to onScanFailed: -1 when the device has no default adapter, -2 when
        // getBluetoothLeScanner returns null, which the platform does while Bluetooth is off.
        if (!s.scanning) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter == null) {
                failureCallback.invoke(-1);
            } else {
                BluetoothLeScanner leScanner = defaultAdapter.getBluetoothLeScanner();
                if (leScanner == null) {
                    failureCallback.invoke(-2);
                } else {
                    s.scanner = leScanner;
                    // The scanner is published to the static BleScanner.instance only once an LE
                    // scanner is actually available.
                    BleScanner.instance = s;
                    ScanSettings settings = new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build();
                    s.scanning = true;
                    BluetoothLeScanner activeScanner = s.scanner;
                    if (activeScanner != null) {
                        // A null filter list means every advertiser reaches s.callback;
                        // low-latency mode trades battery for faster discovery.
                        activeScanner.startScan(null, settings, s.callback);
                    }
                }
            }
        }

        // Cancelling again right before arming guarantees a single pending timeout. After 10000 ms
        // a ScaleScanFailTask in mode 1 runs unless stopScan or another startScan removes it
        // first.
        cancelScanTimeout();
        ScaleScanFailTask timeoutTask = new ScaleScanFailTask(this, 1);
        scanTimeoutTask = timeoutTask;
        mainHandler.postDelayed(timeoutTask, 10000L);
    }

    /**
     * Every stop also disarms the timeout, and nulling scanner makes a second call a no-op.
     */
    public final void stopScan() {
        cancelScanTimeout();
        if (scanner != null) {
            scanner.stopScan();
        }
        scanner = null;
    }

    @Override
    public final void onDestroy() {
        if (receiverRegistered) {
            try {
                unregisterReceiver(bluetoothStateReceiver);
            } catch (Throwable ignore) {
            }
            receiverRegistered = false;
        }
        WeakReference<ScaleScanActivity> reference = currentActivity;
        ScaleScanActivity ref = reference == null ? null : reference.get();
        if (ref == this) {
            currentActivity = null;
        }
        if (bluetoothDialog != null) {
            bluetoothDialog.dismiss();
        }
        bluetoothDialog = null;
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
        privacyDialog = null;
        MediaPlayer mp = AudioPlayerHolder.player;
        if (mp != null) {
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                }
            } catch (Throwable ignore) {
            }
            AudioPlayerHolder.release(mp);
        }
        stopScan();
        ((ScaleScanViewBinding) getBinding()).scanRipple.stopAnimation();
        ((ScaleScanFailRippleView) ((ScaleScanViewBinding) getBinding()).scanFailLayout.animationView).stopAnimation();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (skipResumeCheck) {
            return;
        }
        boolean enabled = false;
        BluetoothManager manager = null;
        Object service = getSystemService(BLUETOOTH_SERVICE);
        if (service instanceof BluetoothManager) {
            manager = (BluetoothManager) service;
        }
        BluetoothAdapter adapter = (manager == null) ? null : manager.getAdapter();
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (adapter != null && adapter.isEnabled()) {
            enabled = true;
        }
        if (!enabled) {
            handleBluetoothOff();
        }
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_device_scan, null, false);
        int id = R.id.btn_rescan_primary;
        TextView rescanButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_rescan_primary);
        if (rescanButton != null) {
            id = R.id.layout_scan_failed;
            View scanFailedView = ViewBindings.findChildViewById(view, R.id.layout_scan_failed);
            if (scanFailedView != null) {
                int failId = R.id.tv_fail_hint;
                TextView failHint = (TextView) ViewBindings.findChildViewById(scanFailedView, R.id.tv_fail_hint);
                if (failHint == null) {
                    ErrorThrower.throwNullPointer("Missing required view with ID: "
                            .concat(scanFailedView.getResources().getResourceName(failId)));
                    return null;
                }
                failId = R.id.tv_fail_status;
                TextView failStatus = (TextView) ViewBindings.findChildViewById(scanFailedView, R.id.tv_fail_status);
                if (failStatus == null) {
                    ErrorThrower.throwNullPointer("Missing required view with ID: "
                            .concat(scanFailedView.getResources().getResourceName(failId)));
                    return null;
                }
                failId = R.id.view_scan_fail_ripple;
                ScaleScanFailRippleView failRipple = (ScaleScanFailRippleView) ViewBindings.findChildViewById(
                        scanFailedView, R.id.view_scan_fail_ripple);
                if (failRipple == null) {
                    ErrorThrower.throwNullPointer("Missing required view with ID: "
                            .concat(scanFailedView.getResources().getResourceName(failId)));
                    return null;
                }
                // Groups the scan-failed root, its two texts and its ripple into one binding; its
                // root, cache, extras and animationView fields are used by startScan and
                // showScanFailure.
                SharedViewBinding scanFailBinding = new SharedViewBinding((LinearLayout) scanFailedView, failHint,
                        failStatus, failRipple, 17);
                id = R.id.layout_scan_hero_scanning;
                FrameLayout heroLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                        R.id.layout_scan_hero_scanning);
                if (heroLayout != null) {
                    id = R.id.layout_scanning;
                    LinearLayout scanningLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                            R.id.layout_scanning);
                    if (scanningLayout != null) {
                        id = R.id.rv_devices;
                        RecyclerView devicesList = (RecyclerView) ViewBindings.findChildViewById(view,
                                R.id.rv_devices);
                        if (devicesList != null) {
                            id = R.id.toolbar;
                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                id = R.id.tv_discovered_title;
                                TextView discoveredTitle = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_discovered_title);
                                if (discoveredTitle != null) {
                                    id = R.id.tv_scan_hint;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_scan_hint) != null) {
                                        id = R.id.tv_scan_status;
                                        TextView scanStatus = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_scan_status);
                                        if (scanStatus != null) {
                                            id = R.id.view_scan_ripple;
                                            ScaleScanRippleView scanRipple = (ScaleScanRippleView) ViewBindings
                                                    .findChildViewById(view, R.id.view_scan_ripple);
                                            if (scanRipple != null) {
                                                return new ScaleScanViewBinding((LinearLayout) view, rescanButton,
                                                        scanFailBinding, heroLayout, scanningLayout, devicesList,
                                                        discoveredTitle, scanStatus, scanRipple);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorThrower.throwNullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
        return null;
    }
}
