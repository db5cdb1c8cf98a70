/*
 * Runs a camera scan on behalf of a caller and reports its outcome two ways. onCreate checks the
 * camera permission, requesting it if needed, then starts ScanCameraActivity. The scan's result,
 * or a denied permission, is converted into a ScanResult2 and passed to handleScanResult. That
 * method hands it to a callback stored in ServiceRegistry.services under the id in the starting
 * intent, then sets this activity's result and finishes.
 */
package com.brivelix.common.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.wh.yuyabo.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import unnamed.CancelledResult;
import unnamed.FailureResult;
import unnamed.PermissionDeniedResult;
import unnamed.ScanResult2;
import unnamed.ServiceRegistry;
import unnamed.StringUtils;
import unnamed.SuccessResult;
import unnamed.Unreachable;

public final class ScanActivity extends AppCompatActivity {
    public static final int ZERO = 0;

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires. A grant starts the scan; a refusal ends the flow with a
     * permission-denied result.
     */
    public final ActivityResultLauncher requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    Intent intent = new Intent(this, ScanCameraActivity.class);
                    this.scanLauncher.launch(intent);
                } else {
                    handleScanResult(PermissionDeniedResult.INSTANCE);
                }
            });

    /**
     * Maps the scanner's reply to a result kind. For example, RESULT_OK with a SCAN_RESULT extra
     * becomes SuccessResult, and RESULT_OK without it becomes cancelled. A non-OK reply with no
     * data is also cancelled. A non-OK reply carrying ERROR_MESSAGE becomes FailureResult, and one
     * without that extra is cancelled.
     */
    public final ActivityResultLauncher scanLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                ScanResult2 scanResult;
                if (result.getResultCode() == RESULT_OK) {
                    String content = data != null ? data.getStringExtra("com.brivelix.common.scan.extra.SCAN_RESULT") : null;
                    scanResult = content == null ? CancelledResult.INSTANCE : new SuccessResult(content);
                } else if (data == null) {
                    scanResult = CancelledResult.INSTANCE;
                } else {
                    String errorMessage = data.getStringExtra("com.brivelix.common.scan.extra.ERROR_MESSAGE");
                    scanResult = errorMessage == null ? CancelledResult.INSTANCE : new FailureResult(errorMessage);
                }
                handleScanResult(scanResult);
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the earlier request is still pending and its result reaches the
        // re-registered launchers, so launching again here would start a second scan.
        if (savedInstanceState != null) return;

        // Zero is PackageManager.PERMISSION_GRANTED.
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0;
        if (granted) {
            Intent intent = new Intent(this, ScanCameraActivity.class);
            scanLauncher.launch(intent);
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    public final void handleScanResult(ScanResult2 result) {
        ConcurrentHashMap map = ServiceRegistry.services;
        Intent intent = getIntent();
        String callbackId = intent.getStringExtra("com.brivelix.common.scan.extra.CALLBACK_ID");
        boolean valid = callbackId != null && !StringUtils.isBlank(callbackId);

        // Notify the callback registered under this id, if any.
        if (valid) {
            // remove rather than get, so each registered callback fires at most once and is
            // dropped from the shared map. A missing or blank id skips notification but still sets
            // the result below.
            Function1 callback = (Function1) ServiceRegistry.services.remove(callbackId);
            if (callback != null) callback.invoke(result);
        }

        if (result instanceof SuccessResult) {
            SuccessResult success = (SuccessResult) result;
            Intent data = new Intent().putExtra("com.brivelix.common.scan.extra.SCAN_RESULT", success.content);
            setResult(RESULT_OK, data);
        } else if (result.equals(CancelledResult.INSTANCE)) {
            setResult(RESULT_CANCELED);
        } else if (result instanceof FailureResult) {
            FailureResult failure = (FailureResult) result;
            Intent data = new Intent().putExtra("com.brivelix.common.scan.extra.ERROR_MESSAGE", failure.message);
            setResult(RESULT_CANCELED, data);
        } else if (result.equals(PermissionDeniedResult.INSTANCE)) {
            String message = getString(R.string.common_scan_permission_denied);
            Intent data = new Intent().putExtra("com.brivelix.common.scan.extra.ERROR_MESSAGE", message);
            // Permission denial uses RESULT_FIRST_USER so callers can tell it apart from a cancel
            // or failure. Both of those return RESULT_CANCELED.
            setResult(RESULT_FIRST_USER, data);
        } else {
            // An unknown result kind returns without calling finish, so the activity stays open.
            Unreachable.fail();
            return;
        }
        finish();
    }
}
