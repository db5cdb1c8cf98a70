/*
 * Shows a checklist of four prerequisites for scanning for a scale and keeps it current.
 * refreshPermissionItems reads the Bluetooth permission, the Bluetooth switch and the location
 * switch, builds one ScalePermissionRow per item, and swaps them into PermissionRowAdapter's list.
 * It runs when the binding is ready and on every resume, so changes made in settings or in the
 * permission dialog show up on return. Row actions call back into requestBlePermissions, which
 * asks for a different permission set below and from Android 12, or into openLocationSettings.
 * inflateBinding requires seven views and keeps the root, the start button and the list.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdActiveFunction;
import unnamed.ClickHandler3;
import unnamed.CollectionUtilsKt;
import unnamed.DeferredAction;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.MultiCallbackAdapter;
import unnamed.PermissionRowAdapter;
import unnamed.ScalePermissionPrepBinding;
import unnamed.ScalePermissionRow;
import unnamed.SystemUtils;

/**
 * 体脂秤扫描前的权限准备页：列出位置权限、位置服务、蓝牙权限、蓝牙开关四项状态，
 * 每次回到页面时重新计算；"开始扫描"按钮交给点击处理器。
 */
public final class ScalePermissionPrepActivity extends IotScaleActivity {
    public static final int DEFAULT_VALUE = 0;

    public final PermissionRowAdapter permissionAdapter = new PermissionRowAdapter();

    /**
     * Created in a field initializer, so registration happens during construction, before the
     * activity starts. Results go to a MultiCallbackAdapter.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new MultiCallbackAdapter(this, 13));

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ScalePermissionPrepBinding prepBinding = (ScalePermissionPrepBinding) binding;
        // 导航标题。
        setToolbarTitle(R.string.iot_permission_prep_title);
        RecyclerView list = prepBinding.permissionList;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(permissionAdapter);
        // Fills the list as soon as the adapter is attached.
        refreshPermissionItems();
        prepBinding.startScanButton.setOnClickListener(new ClickHandler3(this, 19));
    }

    /** 按当前权限与开关状态重建四项权限卡片。 */
    public final void refreshPermissionItems() {
        boolean btPermissionGranted = SystemUtils.hasBluetoothPermissions(this);
        boolean btPresent = SystemUtils.isBluetoothEnabled(this);
        boolean locationEnabled = SystemUtils.isLocationEnabled(this);
        int sdkInt = Build.VERSION.SDK_INT;
        // Android 12 以下扫描才需要位置服务。
        boolean locationServiceRequired = sdkInt < Build.VERSION_CODES.S;
        // The last two flags are exact complements. From Android 12 they are true/false whatever
        // the permission; below it they follow the same permission check as the Bluetooth row. For
        // example, API 30 without the permission gives false/true.
        ScalePermissionRow locationItem = new ScalePermissionRow(
                getString(R.string.iot_permission_location_title),
                getString(R.string.iot_permission_location_subtitle), R.drawable.iot_scale_bg_perm_icon_location,
                R.drawable.iot_scale_ic_perm_location,
                btPermissionGranted || sdkInt >= Build.VERSION_CODES.S,
                !btPermissionGranted && sdkInt < Build.VERSION_CODES.S,
                new AdActiveFunction(0, this, ScalePermissionPrepActivity.class, "requestBlePermissions",
                        "requestBlePermissions()V", 0, 11));
        // Also complementary flags. On API 33 they are true/false whatever the location switch. On
        // API 29 with location off they are false/true, and with it on they are true/false.
        ScalePermissionRow locationServiceItem = new ScalePermissionRow(
                getString(R.string.iot_permission_location_service_title),
                getString(R.string.iot_permission_location_service_subtitle),
                R.drawable.iot_scale_bg_perm_icon_location_svc, R.drawable.iot_scale_ic_perm_location_service,
                !locationServiceRequired || locationEnabled,
                locationServiceRequired && !locationEnabled,
                new AdActiveFunction(0, this, ScalePermissionPrepActivity.class, "openLocationSettings",
                        "openLocationSettings()V", 0, 12));
        // The subtitle differs by version, but the flags follow the permission check alone, with
        // no version test.
        ScalePermissionRow bluetoothItem = new ScalePermissionRow(
                getString(R.string.iot_permission_bluetooth_title),
                getString(
                        sdkInt >= Build.VERSION_CODES.S ? R.string.iot_permission_bluetooth_subtitle_s
                                : R.string.iot_permission_bluetooth_subtitle_legacy),
                R.drawable.iot_scale_bg_perm_icon_bluetooth, R.drawable.iot_scale_ic_perm_bluetooth,
                btPermissionGranted, !btPermissionGranted,
                new AdActiveFunction(0, this, ScalePermissionPrepActivity.class, "requestBlePermissions",
                        "requestBlePermissions()V", 0, 13));
        // Needs both the permission and the Bluetooth switch. For example, permission granted with
        // Bluetooth off gives false/true. Its action is a DeferredAction built from the permission
        // result rather than a method reference.
        ScalePermissionRow macItem = new ScalePermissionRow(
                getString(R.string.iot_permission_mac_title), getString(R.string.iot_permission_mac_subtitle),
                R.drawable.iot_scale_bg_perm_icon_bluetooth, R.drawable.iot_scale_ic_perm_mac,
                btPermissionGranted && btPresent,
                !(btPermissionGranted && btPresent),
                new DeferredAction(btPermissionGranted, this));
        // This order is the display order: location, location service, Bluetooth, then this last
        // Bluetooth row.
        List rows = CollectionUtilsKt.listOf(
                new ScalePermissionRow[] { locationItem, locationServiceItem, bluetoothItem, macItem });
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list instance.
        ArrayList items = permissionAdapter.items;
        items.clear();
        items.addAll(rows);
        // notifyDataSetChanged rebinds every row, since all four may change in one refresh.
        permissionAdapter.notifyDataSetChanged();
    }

    /** Opens the system location settings, where the location service is switched on. */
    public final void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** 申请扫描所需权限：Android 12 及以上为蓝牙扫描/连接，以下为精确定位。 */
    public final void requestBlePermissions() {
        String[] permissions;
        // From Android 12 (API 31), Bluetooth scan and connect are runtime permissions. Earlier
        // versions need fine location for a scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[] { Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT };
        } else {
            permissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
        }
        // Returns as soon as the request is made. The grant results arrive later in the launcher's
        // callback.
        permissionLauncher.launch(permissions);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on every resume because permission grants and switch changes happen outside
        // this screen.
        refreshPermissionItems();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_permission_prep, null, false);
        // missingId is advanced before each lookup. The order is start button, permission card,
        // list, toolbar, location notice, subtitle, title, and the message names the first view
        // absent.
        int missingId = R.id.btn_start_scan;
        TextView startScanButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_start_scan);
        if (startScanButton != null) {
            missingId = R.id.permission_card;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.permission_card) != null) {
                missingId = R.id.rv_permissions;
                RecyclerView permissionList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_permissions);
                if (permissionList != null) {
                    missingId = R.id.toolbar;
                    if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                        missingId = R.id.tv_location_notice;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_location_notice) != null) {
                            missingId = R.id.tv_prepare_subtitle;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_prepare_subtitle) != null) {
                                missingId = R.id.tv_prepare_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_prepare_title) != null) {
                                    // Only the button and the list are kept. The card and the text
                                    // views are checked for presence alone.
                                    return new ScalePermissionPrepBinding((LinearLayout) view, startScanButton,
                                            permissionList);
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
