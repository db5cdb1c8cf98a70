/*
 * Drives the scan page's CameraX session. The constructor wires a result LiveData observed on the
 * activity's lifecycle, pinch-zoom and tap handling on the preview view, a feedback player, and a
 * sensor listener that also carries the frame analyzer. bindCamera then reads the provider future
 * and the size config and binds preview and analysis on the back camera. It stores the resulting
 * Camera, which isTorchOn reads later. The sensor listener's changeListener must be set before
 * bindCamera runs, because bindCamera installs it as the ImageAnalysis analyzer.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.MutableLiveData;

import com.brivelix.common.scan.ScanCameraActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.king.logx.LogX;

import java.util.concurrent.Executors;

public final class CameraPreviewController extends SystemUtils3 {
    public ScanAnalyzer analyzer;
    public final ScanCameraActivity activity;
    public ScanCameraActivity scanActivity;
    public final MultiTypeHandler autoFocusTask;
    public Camera camera;
    public xv controller;
    public ScanResultCallback callback;
    /**
     * Observed with the activity as lifecycle owner, so ScanResultObserver only receives values
     * while the page is active and is removed when it is destroyed.
     */
    public final MutableLiveData liveData;
    public View overlay;
    public final ScanFeedbackPlayer orientationHelper;
    public final PreviewView previewView;
    public final OrientationListener sensorListener;
    public boolean zooming;
    public boolean imageMissingShown;
    /**
     * Declared volatile because the flags can be read on the analysis executor thread while the UI
     * thread changes them.
     */
    public volatile boolean scanning = true;
    public volatile boolean paused;
    public long lastScanTime;
    public float zoomRatio;
    public float zoomScale;
    public final ScanCameraActivity hostActivity;
    public ListenableFuture cameraProviderFuture;
    public CameraSizeConfig sizeConfig;

    public CameraPreviewController(ScanCameraActivity scanCameraActivity, PreviewView previewView) {
        ZoomScaleListener zoomListener = new ZoomScaleListener(this, 0);
        this.hostActivity = scanCameraActivity;
        this.activity = scanCameraActivity;
        this.previewView = previewView;
        this.liveData = new MutableLiveData();
        // Registering here ties delivery of posted scan results to the activity's lifecycle from
        // construction onward.
        this.liveData.observe(scanCameraActivity, new ScanResultObserver(this));
        this.autoFocusTask = new MultiTypeHandler(this, 9);
        // Touch events on the preview reach FocusOnTouchListener, which holds this detector, so
        // pinch gestures can reach the zoom listener.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this.hostActivity, zoomListener);
        previewView.setOnTouchListener(new FocusOnTouchListener(this, scaleGestureDetector));
        this.orientationHelper = new ScanFeedbackPlayer(scanCameraActivity.getApplicationContext());
        OrientationListener orientationListener = new OrientationListener();
        // Uses the application context so the sensor manager does not hold on to the activity.
        SensorManager sensorManager = (SensorManager) scanCameraActivity.getApplicationContext().getSystemService("sensor");
        orientationListener.sensorManager = sensorManager;
        // The default sensor of type 5 may be missing on a device, and then no listener is
        // registered.
        Sensor defaultSensor = sensorManager.getDefaultSensor(5);
        orientationListener.sensor = defaultSensor;
        orientationListener.enabled = true;
        this.sensorListener = orientationListener;
        if (defaultSensor != null) {
            // The listener is registered with delay value 3 only when the sensor exists; enabled
            // is set to true either way.
            sensorManager.registerListener(this.sensorListener, defaultSensor, 3);
        }
        // Sets the analyzer that bindCamera later attaches to ImageAnalysis, so it must exist
        // before binding.
        this.sensorListener.changeListener = new FrameAnalyzer(this);
    }

    public final boolean isTorchOn() {
        Integer num;
        Camera camera = this.camera;
        // Returns true only if a camera is bound, its torch state has a value, and that value
        // equals 1. A null camera or a null state gives false.
        return (camera == null || (num = (Integer) camera.getCameraInfo().getTorchState().getValue()) == null || num.intValue() != 1) ? false : true;
    }

    /**
     * Runs once the camera provider is ready: binds the preview and the frame analysis, at the
     * sizes startCamera picked, to the scan page's lifecycle on the back camera.
     */
    public final void bindCamera() {
        try {
            // get() throws if the provider failed to load; the catch below then logs it and leaves
            // camera unchanged.
            ProcessCameraProvider provider = (ProcessCameraProvider) this.cameraProviderFuture.get();
            CameraSizeConfig sizes = this.sizeConfig;
            // Preview and analysis share the same aspect ratio strategy, so analyzed frames match
            // what is shown. The fallback rule takes the closest larger size, then a smaller one.
            Preview preview = new Preview.Builder().setResolutionSelector(new ResolutionSelector.Builder()
                    .setAspectRatioStrategy(sizes.aspectRatioStrategy)
                    .setResolutionStrategy(new ResolutionStrategy(sizes.previewSize,
                            ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
                    .build()).build();
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so
            // analysis never builds a backlog.
            ImageAnalysis analysis = new ImageAnalysis.Builder().setResolutionSelector(new ResolutionSelector.Builder()
                    .setAspectRatioStrategy(sizes.aspectRatioStrategy)
                    .setResolutionStrategy(new ResolutionStrategy(sizes.analysisSize,
                            ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
                    .build())
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            // Each bind creates a new single-thread executor, so frames are analyzed one at a
            // time, off the main thread.
            analysis.setAnalyzer(Executors.newSingleThreadExecutor(), this.sensorListener.changeListener);
            preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
            // Unbinding all use cases first lets bindCamera run again without clashing with use
            // cases already bound.
            provider.unbindAll();
            // The returned Camera is kept for torch-state queries. It stays null if binding
            // throws.
            this.camera = provider.bindToLifecycle(this.activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        } catch (Exception e) {
            LogX.e(e);
        }
    }
}
