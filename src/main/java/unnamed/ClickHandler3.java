/*
 * Routes clicks from many screens through one listener type: the type chosen at construction
 * selects a branch in onClick, and target is the object that branch casts and acts on, so the two
 * must be paired or the cast fails on click. Most branches record the click with FTAutoTrack
 * first, then finish a screen, dismiss a dialog, invoke a callback or start navigation. The scale
 * branches check Bluetooth permission, location and adapter state before opening the scan or
 * measure route. A few kinds, and any value outside 0 to 28, throw IllegalStateException.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.earn.impl.ui.activity.EarnRulesActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleBindSuccessActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleConnectPrepActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceRenameActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScalePermissionPrepActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;
import com.brivelix.life.impl.ui.activity.LifeRecipeDetailActivity;
import com.brivelix.user.impl.ui.activity.UserMineAboutActivity;
import com.brivelix.user.impl.ui.activity.UserMineAdManagerActivity;
import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity;
import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import com.brivelix.yuehome.AgreementDetailActivity;
import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.wh.yuyabo.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Branch selector for onClick: values 0 to 28 have cases, and any other value falls to default
     * and throws.
     */
    public final int type;
    /**
     * Receiver for the chosen branch; its runtime class must match what that branch casts to, for
     * example AgreementDetailActivity for 0 or a Function0 for 18.
     */
    public final Object target;

    /**
     * Note the argument order: the target comes first and the branch number second.
     */
    public ClickHandler3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These locals are declared once at method level because the route and scan branches share
        // them.
        boolean z;
        String routeError;
        BluetoothManager bluetoothManager;
        BluetoothAdapter bluetoothAdapter;
        switch (this.type) {
            case 0:
                AgreementDetailActivity agreementDetailActivity = (AgreementDetailActivity) this.target;
                int i = AgreementDetailActivity.FLAG_NONE;
                // Unlike most branches, this one records no FTAutoTrack click before it acts.
                agreementDetailActivity.goBackOrFinish();
                return;
            case 1:
                BackPressHandler backPressHandler = (BackPressHandler) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // Runs the handler's back-press logic from a button click.
                backPressHandler.handleOnBackPressed();
                return;
            case 2:
                // kind 2: Material's own lambda (text field clear icon), left out
                throw new IllegalStateException("ClickHandler3 kind 2");
            case 3:
                BottomDialog bottomDialog = (BottomDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                BottomDialog.OnButtonClickListener listener = bottomDialog.onButtonClickListener;
                // onButtonClickListener must be set before this button is clicked; if it is null,
                // the branch reports it as uninitialized, and the following throw null makes sure
                // the branch never falls through.
                if (listener != null) {
                    listener.onButtonClick(bottomDialog, view);
                    return;
                } else {
                    KotlinChecks.throwUninitialized("onButtonClickListener");
                    throw null;
                }
            case 4:
                // kind 4: Material's own lambda (end icon), left out
                throw new IllegalStateException("ClickHandler3 kind 4");
            case 5:
                EarnRulesActivity earnRulesActivity = (EarnRulesActivity) this.target;
                int i4 = EarnRulesActivity.STABILITY;
                FTAutoTrack.trackViewOnClick(view);
                earnRulesActivity.finish();
                return;
            case 6:
                HomeFragment homeFragment = (HomeFragment) this.target;
                FTAutoTrack.trackViewOnClick(view);
                HomeViewModel homeViewModel = homeFragment.viewModel;
                // The same rule applies to viewModel: a HomeFragment clicked before its view model
                // is set fails here instead of retrying.
                if (homeViewModel == null) {
                    KotlinChecks.throwUninitialized("viewModel");
                    throw null;
                }
                // After the view-model retry, the selected tab's feed is reset too. With no
                // current tab, or no fragment stored in tabStates for that tab, only the retry
                // happens.
                homeViewModel.onEvent(LiveEvent.ManualRetry.INSTANCE);
                HomeTabKey currentTab = homeFragment.getCurrentTab();
                if (currentTab != null) {
                    // The cast assumes every value stored in tabStates is a TabFeedFragment.
                    TabFeedFragment tabFeedFragment = (TabFeedFragment) homeFragment.tabStates.get(currentTab);
                    if (tabFeedFragment != null) {
                        // Both flags are reset before refresh(), so they already hold their
                        // initial values when the refreshed load starts.
                        tabFeedFragment.initialLoad = true;
                        tabFeedFragment.loadingSeen = false;
                        tabFeedFragment.adapter.refresh();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                IotScaleActivity iotScaleActivity = (IotScaleActivity) this.target;
                FTAutoTrack.trackViewOnClick(view);
                iotScaleActivity.finish();
                return;
            case 8:
                // Here target is an untyped Function1, and the resolved activity is its only
                // argument.
                Function1 callback = (Function1) this.target;
                FTAutoTrack.trackViewOnClick(view);
                OneClickAuthHelper authHelper = OneClickAuthHelper.INSTANCE;
                Context context = view.getContext();
                // The callback receives whatever OneClickAuthHelper.findActivityForView resolves
                // from the clicked view and its context.
                callback.invoke(OneClickAuthHelper.findActivityForView(context, view));
                return;
            case 9:
                ShareSheetDialog shareSheetDialog = (ShareSheetDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                shareSheetDialog.cancel();
                return;
            case 10:
                LifeRecipeDetailActivity lifeRecipeDetailActivity = (LifeRecipeDetailActivity) this.target;
                int i7 = LifeRecipeDetailActivity.STABILITY;
                FTAutoTrack.trackViewOnClick(view);
                lifeRecipeDetailActivity.finish();
                return;
            case 11:
                LivePopupDialog liveRoomDialog = (LivePopupDialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                CloseReason closeReason = CloseReason.CLOSE_BUTTON;
                // entered makes closing one-shot: the first click stores CLOSE_BUTTON as the
                // reason and dismisses, and later clicks are tracked and ignored.
                // dismissAllowingStateLoss still dismisses after the owner's state has been saved.
                if (!liveRoomDialog.entered) {
                    liveRoomDialog.entered = true;
                    liveRoomDialog.closeReason = closeReason;
                    liveRoomDialog.dismissAllowingStateLoss();
                }
                return;
            case 12:
                ClickTarget clickTarget = (ClickTarget) this.target;
                FTAutoTrack.trackViewOnClick(view);
                clickTarget.handleClick();
                throw null;
            case 13:
                // kind 13: Material's own lambda (password toggle), left out
                throw new IllegalStateException("ClickHandler3 kind 13");
            case 14:
                // kind 14: Sigmob's own lambda, left out
                throw new IllegalStateException("ClickHandler3 kind 14");
            case 15:
                ScaleBindSuccessActivity scaleBindSuccessActivity = (ScaleBindSuccessActivity) this.target;
                int i8 = ScaleBindSuccessActivity.STABILITY;
                FTAutoTrack.trackViewOnClick(view);
                // Close the scan screen if it is still alive.
                Reference reference = ScaleScanActivity.currentActivity;
                if (reference != null) {
                    ScaleScanActivity scanActivity = (ScaleScanActivity) reference.get();
                    if (scanActivity != null) {
                        // A scan activity that is finishing or destroyed is treated as absent, so
                        // finish() is called only on a live one.
                        if (scanActivity.isFinishing() || scanActivity.isDestroyed()) {
                            scanActivity = null;
                        }
                        if (scanActivity != null) {
                            scanActivity.finish();
                        }
                    }
                }
                // The device is read from the intent that started this bind-success screen.
                Intent intent = scaleBindSuccessActivity.getIntent();
                // From API 33 the device is read through IntentExtras; older versions read the
                // extra_bluetooth_device parcelable directly. A missing device is handled by the
                // null check before the extra is added.
                BluetoothDevice bluetoothDevice = Build.VERSION.SDK_INT >= 33 ? (BluetoothDevice) IntentExtras.getBluetoothDevice(intent) : (BluetoothDevice) intent.getParcelableExtra("extra_bluetooth_device");
                // Routing needs AsterRuntime.instance; without it, the branch calls failState with
                // the initialization message and neither navigates nor finishes.
                if (AsterRuntime.instance != null) {
                    routeError = null;
                    // An invalid path is not fatal: the message is logged under the Aster tag and
                    // the request is still built, with z set to false.
                    if (!RoutePattern.pathPattern.matches("/iot_scale/measure")) {
                        routeError = StringHelper.concatThree("Invalid route path '", "/iot_scale/measure", "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
                    }
                    if (routeError == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (routeError != null) {
                        TrackLog.e("Aster", routeError);
                    }
                    RouteRequest measureRequest = new RouteRequest("/iot_scale/measure", z);
                    ((Bundle) measureRequest.extras).putBoolean("extra_has_bound_scale", true);
                    // extra_has_bound_scale is always true here, while the device is added only
                    // when one was found.
                    if (bluetoothDevice != null) {
                        ((Bundle) measureRequest.extras).putParcelable("extra_bluetooth_device", bluetoothDevice);
                    }
                    // navigate runs before finish(), so the request starts from an activity that
                    // is still alive.
                    measureRequest.navigate(scaleBindSuccessActivity);
                    scaleBindSuccessActivity.finish();
                    return;
                }
                // Reached only when AsterRuntime.instance is null.
                AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
                return;
            case 16:
                ScaleConnectPrepActivity scaleConnectPrepActivity = (ScaleConnectPrepActivity) this.target;
                int i9 = ScaleConnectPrepActivity.STABILITY;
                FTAutoTrack.trackViewOnClick(view);
                // The checks run in a fixed order and the first failure wins. A missing Bluetooth
                // permission, or location turned off below API 31, sends the user to the
                // permission prep route and closes this screen. Bluetooth turned off shows a toast
                // and opens the system Bluetooth settings.
                if (!SystemUtils.hasBluetoothPermissions(scaleConnectPrepActivity)) {
                    scaleConnectPrepActivity.navigateToRoute("/iot_scale/permission_prep");
                    scaleConnectPrepActivity.finish();
                    return;
                } else if (Build.VERSION.SDK_INT < 31 && !SystemUtils.isLocationEnabled(scaleConnectPrepActivity)) {
                    scaleConnectPrepActivity.navigateToRoute("/iot_scale/permission_prep");
                    scaleConnectPrepActivity.finish();
                    return;
                } else if (!SystemUtils.isBluetoothEnabled(scaleConnectPrepActivity)) {
                    Handler handler4 = ToastHelper.mainHandler;
                    ToastHelper.show(scaleConnectPrepActivity, R.string.iot_permission_request_bluetooth_toast, StatusLevel.INFO);
                    // This screen is not finished here, so it stays on the back stack behind the
                    // settings screen.
                    scaleConnectPrepActivity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                    return;
                } else if (AsterRuntime.instance != null) {
                    routeError = null;
                    // Handled the same way as the measure route: a path that fails the pattern is
                    // logged and passed on as z false, not rejected.
                    if (!RoutePattern.pathPattern.matches("/iot_scale/scan")) {
                        routeError = StringHelper.concatThree("Invalid route path '", "/iot_scale/scan", "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
                    }
                    if (routeError == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (routeError != null) {
                        TrackLog.e("Aster", routeError);
                    }
                    // Every request from this button carries extra_force_scan set to true.
                    RouteRequest scanRequest = new RouteRequest("/iot_scale/scan", z);
                    ((Bundle) scanRequest.extras).putBoolean("extra_force_scan", true);
                    scanRequest.navigate(scaleConnectPrepActivity);
                    // finish() follows navigate, as in the measure branch.
                    scaleConnectPrepActivity.finish();
                    return;
                } else {
                    AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
                    return;
                }
            case 17:
                ScaleDeviceRenameActivity renameActivity = (ScaleDeviceRenameActivity) this.target;
                int i10 = ScaleDeviceRenameActivity.STABILITY;
                FTAutoTrack.trackViewOnClick(view);
                // editing guards against a second save while one is running. It is set, and
                // the save button is disabled, before the save coroutine starts.
                if (!renameActivity.editing) {
                    Editable text2 = ((ItemBinding2) renameActivity.getBinding()).inputView.getText();
                    // A null Editable becomes an empty string. After trimming, a name such as
                    // three spaces is blank and stops at the toast before editing is set.
                    String e = text2 != null ? StringUtils.trim(text2.toString()).toString() : null;
                    String str = e != null ? e : "";
                    if (StringUtils.isBlank(str)) {
                        Handler handler5 = ToastHelper.mainHandler;
                        ToastHelper.show(renameActivity, R.string.iot_device_rename_empty_toast, StatusLevel.INFO);
                        return;
                    }
                    // editing is set only after validation passes, so an empty name leaves the
                    // button usable.
                    renameActivity.editing = true;
                    ((ItemBinding2) renameActivity.getBinding()).titleView.setEnabled(false);
                    renameActivity.showLoadingDialog();
                    // The save runs in the activity's lifecycle scope with the trimmed name, so it
                    // is cancelled if the activity is destroyed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(renameActivity), null, null, new MultiCaseCoroutine(renameActivity, str, null), 3);
                    return;
                }
                return;
            case 18:
                // A plain Function0 target runs with no argument after the click is tracked.
                Function0 clickAction = (Function0) this.target;
                FTAutoTrack.trackViewOnClick(view);
                clickAction.invoke();
                return;
            case 19:
                ScalePermissionPrepActivity scalePermissionPrepActivity = (ScalePermissionPrepActivity) this.target;
                int i11 = ScalePermissionPrepActivity.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(view);
                // Unlike the connect prep branch, this screen handles each failed check itself: it
                // requests permissions or opens the location or Bluetooth settings, and it stays
                // open. Only when all the checks pass does it open the scan route and finish.
                if (!SystemUtils.hasBluetoothPermissions(scalePermissionPrepActivity)) {
                    Handler handler6 = ToastHelper.mainHandler;
                    ToastHelper.show(scalePermissionPrepActivity, R.string.iot_permission_request_permission_toast, StatusLevel.INFO);
                    scalePermissionPrepActivity.requestBlePermissions();
                    return;
                } else if (Build.VERSION.SDK_INT < 31 && !SystemUtils.isLocationEnabled(scalePermissionPrepActivity)) {
                    Handler handler7 = ToastHelper.mainHandler;
                    ToastHelper.show(scalePermissionPrepActivity, R.string.iot_permission_request_location_toast, StatusLevel.INFO);
                    scalePermissionPrepActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } else if (!SystemUtils.isBluetoothEnabled(scalePermissionPrepActivity)) {
                    Handler handler8 = ToastHelper.mainHandler;
                    ToastHelper.show(scalePermissionPrepActivity, R.string.iot_permission_request_bluetooth_toast, StatusLevel.INFO);
                    scalePermissionPrepActivity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                    return;
                } else {
                    // Calling finish() after navigating removes this prep screen, so pressing back
                    // on the scan screen does not return here.
                    scalePermissionPrepActivity.navigateToRoute("/iot_scale/scan");
                    scalePermissionPrepActivity.finish();
                    return;
                }
            case 20:
                ScalePermissionRow scalePermissionRow = (ScalePermissionRow) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // The row's action runs only while showAction is true. Otherwise the click is
                // tracked and ignored.
                if (scalePermissionRow.showAction) {
                    scalePermissionRow.onAction.invoke();
                    return;
                }
                return;
            case 21:
                ScaleScanActivity scaleScanActivity = (ScaleScanActivity) this.target;
                WeakReference reference2 = ScaleScanActivity.currentActivity;
                FTAutoTrack.trackViewOnClick(view);
                // A rescan is ignored while pendingStop is true. Otherwise, scan state, found
                // devices and the adapter list are reset before a new scan starts.
                if (!scaleScanActivity.pendingStop) {
                    // Both flags are cleared, so the new scan starts without a stale failure flag
                    // or pending-scan flag.
                    scaleScanActivity.scanFailed = false;
                    scaleScanActivity.hasPendingScan = false;
                    scaleScanActivity.discoveredDevices.clear();
                    ScanDeviceAdapter deviceAdapter = scaleScanActivity.deviceAdapter;
                    // Clearing and then adding the empty list leaves devices empty;
                    // notifyDataSetChanged then redraws the whole list.
                    kotlin.collections.EmptyList emptyCollection = kotlin.collections.EmptyList.INSTANCE;
                    ArrayList list = deviceAdapter.devices;
                    list.clear();
                    list.addAll(emptyCollection);
                    deviceAdapter.notifyDataSetChanged();
                    // The adapter comes from the BluetoothManager system service.
                    // BluetoothAdapter.getDefaultAdapter() is the fallback when the service or its
                    // adapter is unavailable.
                    Object systemService = scaleScanActivity.getSystemService("bluetooth");
                    if (systemService instanceof BluetoothManager) {
                        bluetoothManager = (BluetoothManager) systemService;
                    } else {
                        bluetoothManager = null;
                    }
                    if (bluetoothManager != null) {
                        bluetoothAdapter = bluetoothManager.getAdapter();
                    } else {
                        bluetoothAdapter = null;
                    }
                    if (bluetoothAdapter == null) {
                        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    }
                    // If there is no adapter, or Bluetooth is switched off, the activity asks the
                    // user to enable it instead of scanning.
                    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                        scaleScanActivity.requestEnableBluetooth();
                        return;
                    } else {
                        scaleScanActivity.startScan();
                        return;
                    }
                }
                return;
            case 22:
                ScaleWeighingActivity scaleWeighingActivity = (ScaleWeighingActivity) this.target;
                WeakReference weakReference = ScaleWeighingActivity.instanceRef;
                FTAutoTrack.trackViewOnClick(view);
                BodyCompositionResult bodyCompositionResult = scaleWeighingActivity.lastResult;
                // Shows the last body composition result again; before any result exists, the
                // click is only tracked.
                if (bodyCompositionResult != null) {
                    scaleWeighingActivity.showResult(bodyCompositionResult);
                    return;
                }
                return;
            case 23:
                // Cases 23, 24, 27 and 28 behave alike: each records the click and closes its
                // activity.
                UserMineAboutActivity userMineAboutActivity = (UserMineAboutActivity) this.target;
                int i12 = UserMineAboutActivity.STABILITY;
                FTAutoTrack.trackViewOnClick(view);
                userMineAboutActivity.finish();
                return;
            case 24:
                UserMineAdManagerActivity userMineAdManagerActivity = (UserMineAdManagerActivity) this.target;
                int i13 = UserMineAdManagerActivity.STABILITY;
                FTAutoTrack.trackViewOnClick(view);
                userMineAdManagerActivity.finish();
                return;
            case 25:
                FeedbackSelectImagesTask feedbackSelectImagesTask = (FeedbackSelectImagesTask) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // Image selection is handed to the task's onSelectImages callback.
                feedbackSelectImagesTask.onSelectImages.invoke();
                return;
            case 26:
                StoragePermissionFragment storagePermissionFragment = (StoragePermissionFragment) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // Closes the permission dialog even if the host's state has already been saved.
                storagePermissionFragment.dismissAllowingStateLoss();
                return;
            case 27:
                UserMineProductSupplementActivity userMineProductSupplementActivity = (UserMineProductSupplementActivity) this.target;
                int i14 = UserMineProductSupplementActivity.UNSET_INDEX;
                FTAutoTrack.trackViewOnClick(view);
                userMineProductSupplementActivity.finish();
                return;
            case 28:
                UserMineSwitchTenantActivity userMineSwitchTenantActivity = (UserMineSwitchTenantActivity) this.target;
                int i15 = UserMineSwitchTenantActivity.INITIAL_STATE;
                FTAutoTrack.trackViewOnClick(view);
                userMineSwitchTenantActivity.finish();
                return;
            default:
                // other kinds: Sigmob's own lambda, left out
                throw new IllegalStateException("ClickHandler3 kind " + this.type);
        }
    }
}
