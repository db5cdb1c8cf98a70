/*
 * One Runnable that carries three arguments and an opcode choosing the deferred action to run.
 * Most cases pass the three values to a single call: a location request, an app log, a PAG path
 * load, ad SDK startup, a scale callback or opening a web container. Cases 3, 25 and 26 compute a
 * value on the running thread and store it in an AtomicReference, then count down a CountDownLatch
 * so a waiting thread can read it. Case 4 wipes and reinstalls the local X5 web core, and cases 15
 * and 21 update views. Opcodes without a case throw IllegalStateException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.brivelix.yuehome.ad.tobid.TobidInitializer;
import com.sigmob.windad.WindAdError;
import com.ss.ttvideoengine.log.AppLogTOBVer2;
import com.tencent.smtt.sdk.QbSdk;
import com.wh.yuyabo.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGView;

public final class TaskRunnable7 implements Runnable {
    /**
     * The meaning and type of these three fields depend on opcode; each case casts them, so
     * arguments that do not match the opcode fail with ClassCastException when run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int opcode;

    /**
     * Fixed to opcode 4; the context goes into second and the config into first, matching the
     * casts in case 4.
     */
    public TaskRunnable7(Context context, X5CoreConfig x5CoreConfig, String str) {
        this.opcode = 4;
        this.second = context;
        this.first = x5CoreConfig;
        this.third = str;
    }

    /**
     * The caller must pass the three objects in the order and types that the case for i casts them
     * to.
     */
    public TaskRunnable7(int i, Object obj, Object obj2, Object obj3) {
        this.opcode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0 -> ((AndroidLocationProvider) this.first).requestLocation((Context) this.second, (LocationResultCallback) this.third);
            case 1 -> AppLogTOBVer2.a((AppLogTOBVer2) this.first, (String) this.second, (JSONObject) this.third);
            case 3 -> {
                AtomicReference atomicReference = (AtomicReference) this.first;
                Function0 function0 = (Function0) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                // The value is stored before countDown, so a thread returning from await sees it;
                // countDown runs only if invoke returns normally.
                atomicReference.set(function0.invoke());
                countDownLatch.countDown();
            }
            case 4 -> {
                Context context = (Context) this.second;
                X5CoreConfig x5CoreConfig = (X5CoreConfig) this.first;
                String str = (String) this.third;
                AtomicBoolean atomicBoolean = X5KernelInstaller.privacyApplied;
                String[] strArr = Build.SUPPORTED_64_BIT_ABIS;
                // Picks the 64-bit core file when the device lists any 64-bit ABI, otherwise the
                // 32-bit one.
                String str2 = strArr.length == 0 ? x5CoreConfig.coreFileName32 : x5CoreConfig.coreFileName64;
                // Target path is filesDir/coreDirectoryName/<chosen file name>.
                File file = new File(new File(context.getFilesDir(), x5CoreConfig.coreDirectoryName), str2);
                Object o;
                // Any Throwable from the wipe, download, install or logging becomes a
                // ResultFailure, which is checked after the block.
                try {
                    File parentFile = file.getParentFile();
                    int logResult = 0;
                    if (parentFile != null) {
                        // Try to delete every file of the old core directory, even after a failed delete
                        java.util.Iterator iterator = kotlin.io.FilesKt.walkBottomUp(parentFile).iterator();
                        boolean allDeleted = true;
                        while (iterator.hasNext()) {
                            File file2 = (File) iterator.next();
                            // walkBottomUp visits children before their directory, so directories
                            // are already empty when their turn comes; a file that no longer
                            // exists counts as deleted.
                            allDeleted = (file2.delete() || !file2.exists()) && allDeleted;
                        }
                    }
                    // The directory is created again after the wipe so the download has somewhere
                    // to write.
                    File parentFile2 = file.getParentFile();
                    if (parentFile2 != null) {
                        parentFile2.mkdirs();
                    }
                    X5KernelInstaller.downloadX5Core(file, str);
                    QbSdk.installLocalTbsCore(context, 46514, file.getAbsolutePath());
                    CopyOnWriteArrayList loggers = Quill.sinks;
                    LogLevel infoLevel = LogLevel.INFO;
                    ArrayList infoTargets = Quill.sinksFor(infoLevel, "BrivelixWebKernelInitializer");
                    // The message is built only when an INFO sink is registered for this tag; if
                    // building it throws, that error is logged instead.
                    if (!infoTargets.isEmpty()) {
                        String message;
                        try {
                            message = "Local X5 core install requested, path=" + file.getAbsolutePath() + ".";
                        } catch (Throwable supplierError) {
                            message = null;
                            Quill.dispatch(infoTargets, infoLevel, "BrivelixWebKernelInitializer", supplierError,
                                    "Quill message supplier failed.");
                        }
                        if (message != null) {
                            Quill.dispatch(infoTargets, infoLevel, "BrivelixWebKernelInitializer", null, message);
                        }
                    }
                    // A plain value marks success, so exceptionOrNull returns null and the
                    // fallback is skipped.
                    o = logResult;
                } catch (Throwable th) {
                    o = new ResultFailure(th);
                }
                Throwable th2 = Result3.exceptionOrNull(o);
                // On failure, logs the error at ERROR level and falls back to preInitX5View with
                // the same context and config.
                if (th2 != null) {
                    CopyOnWriteArrayList loggers = Quill.sinks;
                    LogLevel errorLevel = LogLevel.ERROR;
                    ArrayList errorTargets = Quill.sinksFor(errorLevel, "BrivelixWebKernelInitializer");
                    if (!errorTargets.isEmpty()) {
                        Quill.dispatch(errorTargets, errorLevel, "BrivelixWebKernelInitializer", th2,
                                "Failed to download or install local X5 core, fallback to preInit.");
                    }
                    X5KernelInstaller.preInitX5View(context, x5CoreConfig);
                }
            }
            case 15 -> {
                ImageView imageView = (ImageView) this.first;
                KitContentFeedCardUi kitContentFeedCardUi = (KitContentFeedCardUi) this.second;
                FeedItemViewHolder feedItemViewHolder = (FeedItemViewHolder) this.third;
                Object tag = imageView.getTag(R.id.kit_content_feed_cover_bind_token);
                // Applies the cover only if the view's bind token still equals this card's id and
                // the view is attached, so a recycled view bound to another card meanwhile is left
                // unchanged.
                if (ObjectUtils.equals((String) (tag instanceof String ? (String) tag : null), kitContentFeedCardUi.id) && imageView.isAttachedToWindow()) {
                    CoverSize resolveImageSize = feedItemViewHolder.computeCoverSize(kitContentFeedCardUi);
                    // A null size skips both the height change and the image load.
                    if (resolveImageSize != null) {
                        FeedItemViewHolder.setHeight((FrameLayout) feedItemViewHolder.binding.coverFrame, resolveImageSize.height);
                        feedItemViewHolder.imageLoader.load(imageView, kitContentFeedCardUi.imageUrl, resolveImageSize.width, resolveImageSize.height);
                    }
                }
            }
            case 17 -> {
                BluetoothScaleManager bluetoothScaleManager = (BluetoothScaleManager) this.first;
                ScaleStatus scaleStatus = (ScaleStatus) this.second;
                String str = (String) this.third;
                bluetoothScaleManager.callback.invoke(scaleStatus, str);
            }
            case 18 -> ((PAGView) this.first).setPathAsync((String) this.second, (PAGFile.LoadListener) this.third);
            case 21 -> {
                FrameLayout frameLayout = (FrameLayout) this.first;
                ScaleReportWeightBarUi scaleReportWeightBarUi = (ScaleReportWeightBarUi) this.second;
                ImageView imageView2 = (ImageView) this.third;
                float width = frameLayout.getWidth();
                // A width of zero or less gives no span to place the pointer on, so the
                // translation is left as it was.
                if (width <= 0.0f) {
                    return;
                }
                // Centers the pointer over the clamped fraction of the frame; with frame left 20,
                // width 200, fraction 0.5, pointer width 10 and left 0, the result is 100 + 20 - 5
                // - 0 = 115.
                imageView2.setTranslationX(CoroutineUtils.clamp(scaleReportWeightBarUi.pointerFraction, 0.0f, 1.0f) * width + frameLayout.getLeft()
                        - imageView2.getWidth() / 2.0f - imageView2.getLeft());
                imageView2.setTranslationY((frameLayout.getTop() - imageView2.getHeight()) + 1);
            }
            case 23 -> TobidInitializer.startInitialize((Application) this.first, (String) this.second, (Function2) this.third);
            case 25 -> {
                AtomicReference atomicReference2 = (AtomicReference) this.first;
                SwitchTask switchTask = (SwitchTask) this.second;
                CountDownLatch countDownLatch2 = (CountDownLatch) this.third;
                atomicReference2.set(switchTask.invoke());
                countDownLatch2.countDown();
            }
            case 26 -> {
                AtomicReference atomicReference3 = (AtomicReference) this.first;
                JobInvoker jobInvoker = (JobInvoker) this.second;
                CountDownLatch countDownLatch3 = (CountDownLatch) this.third;
                atomicReference3.set(jobInvoker.invoke());
                countDownLatch3.countDown();
            }
            case 27 -> ((DynamicBinding) this.first).openWebContainer((ActivityWebViewPair) this.second, (WebBridgeCallback) this.third);
            // kinds 2, 5-14, 16, 19, 20, 22, 24, 28 and the rest: CameraX, Fragment, WorkManager, Retrofit,
            // license loader and Sigmob's own lambdas, left out
            default -> throw new IllegalStateException("TaskRunnable7 kind " + this.opcode);
        }
    }
}
