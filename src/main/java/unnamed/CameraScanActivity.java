/*
 * Base activity for a QR scan screen built on CameraX. onCreate casts itself to
 * ScanCameraActivity, finds the preview, flashlight, back and album views, and creates a
 * CameraPreviewController. It then configures the controller with a ScanAnalyzer around a ZXing
 * QRCodeReader and calls startCamera. startCamera asks for the CAMERA permission with request code
 * 134, or, when the permission is held, computes preview and analysis sizes from the screen and
 * binds the camera once the ProcessCameraProvider future completes. onDestroy stops scanning,
 * unregisters the sensor listener, closes the feedback player and unbinds all use cases.
 */
package unnamed;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivelix.common.scan.ScanCameraActivity;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.logx.LogX;
import com.king.view.viewfinderview.ViewfinderView;
import com.wh.yuyabo.R;

import java.util.Arrays;
import java.util.concurrent.Future;

public abstract class CameraScanActivity extends AppCompatActivity {

    /**
     * Set in onCreate; while it is null, startCamera does nothing.
     */
    public CameraPreviewController cameraController;

    public PreviewView previewView;

    public View flashlightView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_scan_camera);
        // Precondition: the concrete activity must be a ScanCameraActivity, or this cast throws
        // ClassCastException.
        ScanCameraActivity scanCameraActivity = (ScanCameraActivity) this;
        ViewfinderView viewfinderView = (ViewfinderView) scanCameraActivity.findViewById(R.id.viewfinderView);
        scanCameraActivity.previewView = (PreviewView) scanCameraActivity.findViewById(R.id.previewView);
        View viewFindViewById = scanCameraActivity.findViewById(R.id.ivFlashlight);
        scanCameraActivity.flashlightView = viewFindViewById;
        if (viewFindViewById != null) {
            // The integer tag tells ScanActionClickListener which button it serves: 0 for
            // flashlight, 1 for back, 2 for album.
            viewFindViewById.setOnClickListener(new ScanActionClickListener(scanCameraActivity, 0));
        }
        PreviewView previewView = scanCameraActivity.previewView;
        CameraPreviewController cameraPreviewController = new CameraPreviewController(scanCameraActivity, previewView);
        scanCameraActivity.cameraController = cameraPreviewController;
        // Mode and areaRatio are each assigned twice, so the later values, PRIMARY and 0.8, are
        // the ones in effect.
        ScanConfig scanConfig = new ScanConfig();
        scanConfig.mode = ScanConfig.Mode.DEFAULT;
        scanConfig.fullAreaScan = true;
        scanConfig.areaRatio = 0.8F;
        scanConfig.mode = ScanConfig.Mode.PRIMARY;
        scanConfig.areaRatio = 0.8F;
        // The analyzer keeps the config reference and also gets its own copies of mode, the
        // full-area flag and the ratio.
        ScanAnalyzer scanAnalyzer = new ScanAnalyzer();
        scanAnalyzer.config = scanConfig;
        scanAnalyzer.mode = scanConfig.mode;
        scanAnalyzer.fullAreaScan = true;
        scanAnalyzer.areaRatio = scanConfig.areaRatio;
        scanAnalyzer.reader = new QRCodeReader();
        cameraPreviewController.analyzer = scanAnalyzer;
        // The flashlight view becomes the controller's overlay, and the sensor listener is enabled
        // only when that view exists in the layout.
        View controllerFlashlightView = cameraPreviewController.overlay = scanCameraActivity.flashlightView;
        OrientationListener lightMonitor = cameraPreviewController.sensorListener;
        if (lightMonitor != null) {
            lightMonitor.enabled = controllerFlashlightView != null;
        }
        cameraPreviewController.scanActivity = scanCameraActivity;
        // Beep and vibration are both switched on, but only when the controller has a feedback
        // player.
        ScanFeedbackPlayer beepManager = cameraPreviewController.orientationHelper;
        if (beepManager != null) {
            beepManager.beepEnabled = true;
        }
        if (beepManager != null) {
            beepManager.vibrateEnabled = true;
        }
        // Called after the analyzer, overlay and scanActivity are set on the controller, so a
        // camera bound from here sees the full configuration.
        scanCameraActivity.startCamera();
        View viewFindViewById2 = scanCameraActivity.findViewById(R.id.common_scan_back);
        if (viewFindViewById2 != null) {
            viewFindViewById2.setOnClickListener(new ScanActionClickListener(scanCameraActivity, 1));
        }
        View viewFindViewById3 = scanCameraActivity.findViewById(R.id.common_scan_album);
        if (viewFindViewById3 != null) {
            viewFindViewById3.setOnClickListener(new ScanActionClickListener(scanCameraActivity, 2));
        }
    }

    @Override
    public final void onDestroy() {
        CameraPreviewController cameraPreviewController = this.cameraController;
        if (cameraPreviewController != null) {
            // Scanning is cleared and the overlay dropped before any resource is released.
            cameraPreviewController.scanning = false;
            cameraPreviewController.overlay = null;
            OrientationListener lightMonitor = cameraPreviewController.sensorListener;
            if (lightMonitor != null) {
                SensorManager sensorManager = lightMonitor.sensorManager;
                // Unregisters only when both the sensor manager and the sensor were obtained.
                if (sensorManager != null && lightMonitor.sensor != null) {
                    sensorManager.unregisterListener(lightMonitor);
                }
            }
            ScanFeedbackPlayer beepManager = cameraPreviewController.orientationHelper;
            if (beepManager != null) {
                beepManager.close();
            }
            Future providerFuture = cameraPreviewController.cameraProviderFuture;
            if (providerFuture != null) {
                // get() blocks until the provider future completes. Any exception from it is
                // logged instead of thrown, so super.onDestroy still runs.
                try {
                    ((ProcessCameraProvider) providerFuture.get()).unbindAll();
                } catch (Exception e) {
                    LogX.e(e);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 134 is the request code used by startCamera; other results are left to the superclass.
        if (requestCode != 134) {
            return;
        }
        int length = permissions.length;
        // The camera starts on the first CAMERA entry granted (0 is PERMISSION_GRANTED). If none
        // is found, including an empty result, the activity finishes.
        for (int i = 0; i < length; i++) {
            if ("android.permission.CAMERA".equals(permissions[i]) && grantResults[i] == 0) {
                startCamera();
                return;
            }
        }
        finish();
    }

    public final void startCamera() {
        if (this.cameraController != null) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                CameraPreviewController cameraPreviewController = this.cameraController;
                AppCompatActivity hostActivity = cameraPreviewController.activity;
                // Sizes are computed on the first successful call only and reused on later calls.
                if (cameraPreviewController.sizeConfig == null) {
                    CameraSizeConfig sizeConfig = new CameraSizeConfig();
                    DisplayMetrics displayMetrics = hostActivity.getResources().getDisplayMetrics();
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    LogX.d("displayMetrics: %dx%d", widthPixels, heightPixels);
                    // Portrait case. For example, 1080x2400 gives a ratio of 2.222 and a preview
                    // of 1080x2400. Because the width is not above 1080, the analysis target is
                    // min(1080, 720) = 720, giving 720x1600.
                    if (widthPixels < heightPixels) {
                        float ratio = (float) heightPixels / widthPixels;
                        sizeConfig.previewTarget = Math.min(widthPixels, 1080);
                        // 1.3333334 and 1.7777778 are 4:3 and 16:9. The screen ratio picks
                        // whichever it is closer to, and a tie goes to 16:9.
                        if (Math.abs(ratio - 1.3333334F) < Math.abs(ratio - 1.7777778F)) {
                            sizeConfig.aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
                        } else {
                            sizeConfig.aspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY;
                        }
                        sizeConfig.previewSize = new Size(sizeConfig.previewTarget, Math.round(sizeConfig.previewTarget * ratio));
                        // Width 1440 gives preview and analysis both at 1080, while width 1080
                        // gives preview 1080 but analysis only 720.
                        if (widthPixels > 1080) {
                            sizeConfig.analysisTarget = 1080;
                        } else {
                            sizeConfig.analysisTarget = Math.min(widthPixels, 720);
                        }
                        sizeConfig.analysisSize = new Size(sizeConfig.analysisTarget, Math.round(sizeConfig.analysisTarget * ratio));
                    } else {
                        // Landscape mirrors the portrait case, with height as the short side. For
                        // example, 2400x1080 gives a preview of 2400x1080 and an analysis size of
                        // 1600x720.
                        sizeConfig.previewTarget = Math.min(heightPixels, 1080);
                        float ratio = (float) widthPixels / heightPixels;
                        if (Math.abs(ratio - 1.3333334F) < Math.abs(ratio - 1.7777778F)) {
                            sizeConfig.aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
                        } else {
                            sizeConfig.aspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY;
                        }
                        sizeConfig.previewSize = new Size(Math.round(sizeConfig.previewTarget * ratio), sizeConfig.previewTarget);
                        if (heightPixels > 1080) {
                            sizeConfig.analysisTarget = 1080;
                        } else {
                            sizeConfig.analysisTarget = Math.min(heightPixels, 720);
                        }
                        sizeConfig.analysisSize = new Size(Math.round(sizeConfig.analysisTarget * ratio), sizeConfig.analysisTarget);
                    }
                    cameraPreviewController.sizeConfig = sizeConfig;
                }
                (cameraPreviewController.cameraProviderFuture = ProcessCameraProvider.getInstance(hostActivity))
                        .addListener(cameraPreviewController::bindCamera, ContextCompat.getMainExecutor(hostActivity));
                // Each call stores a new provider future, and bindCamera runs on the main executor
                // when that future completes.
                return;
            }
            String[] permissions = {"android.permission.CAMERA"};
            LogX.d("requestPermissions: %s", Arrays.toString(permissions));
            // The result comes back through onRequestPermissionsResult, which calls startCamera
            // again.
            ActivityCompat.requestPermissions(this, permissions, 134);
        }
    }
}
