/*
 * A Runnable that stores a kind number and two untyped values, target and argument, and on run()
 * makes exactly one call chosen by kind, casting both values to that call's parameter types. Many
 * kinds reach private lambda methods of AndroidX, CameraX and Fragment classes through callLambda,
 * using target as the receiver or passing null for static lambdas. Other kinds call video SDK
 * static helpers, the PAG async loader or a scale manager callback directly, and kind 18 runs the
 * report-sharing checks. Whoever creates the runnable must pair each kind with values of the
 * matching types; nothing is checked until run(), where a mismatch fails the cast.
 */
package unnamed;

import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Handler;
import android.view.Surface;
import android.widget.LinearLayout;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoOutput;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import com.google.android.material.button.MaterialButton;
import com.ss.ttvideoengine.SubDesInfoModelProvider;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.fetcher.SubInfoFetcher;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.ss.ttvideoengine.strategy.EngineStrategyListener;
import com.ss.ttvideoengine.strategy.StrategyManager1;
import com.ss.ttvideoengine.strategy.StrategyManager2;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.wh.yuyabo.R;
import com.velrilio.sdk.host.PluginManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.libpag.PAGFile;
import kotlin.Unit;

public final class DispatchRunnable4 implements Runnable {
    /**
     * target is usually the receiver or the first argument of the chosen call, and argument is the
     * second; kind 16 ignores target.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * No check is made here, so a wrong kind or value type only shows up when run() executes.
     */
    public DispatchRunnable4(final int i, final Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                callLambda(FragmentStrictMode.class, "handlePolicyViolation$lambda$0", null, (FragmentStrictMode.Policy) this.target, (Violation) this.argument);
                return;
            case 1:
                callLambda(FragmentStrictMode.class, "handlePolicyViolation$lambda$1", null, (String) this.target, (Violation) this.argument);
                return;
            // Kinds 2 and 10: kotlinx's own lambdas (a delayed handle's removal, a select clause's
            // completion), 4 and 12: the video SDK's licence reader and the ad SDK's plugin manager
            // lambdas, left out: no project file creates their kinds.
            case 2:
            case 4:
            case 10:
            case 12:
                // These kinds always fail, with a message that names the kind, for example
                // "DispatchRunnable4 kind 4".
                throw new IllegalStateException("DispatchRunnable4 kind " + this.kind);
            case 3:
                // This lambda is static, so self is null and both image reader proxies are passed
                // as its parameters.
                callLambda(ImageAnalysis.class, "lambda$createPipeline$1", null, (SafeCloseImageReaderProxy) this.target, (SafeCloseImageReaderProxy) this.argument);
                return;
            case 5:
                // This is an instance lambda, so the observable is the receiver and the completer
                // is its only argument.
                callLambda(LiveDataObservable.class, "lambda$fetchData$0", (LiveDataObservable) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 6:
                // Static lambda that receives the consumer and the location as its two parameters.
                callLambda(LocationManagerCompat.class, "lambda$getCurrentLocation$0", null, (Consumer) this.target, (Location) this.argument);
                return;
            case 7:
                // The supplied runnable runs before the button restores its saved layout params.
                callLambda(MaterialButton.class, "lambda$maybeRunAfterWidthAnimation$0", (MaterialButton) this.target, (Runnable) this.argument);
                return;
            case 8:
                // The reader is the receiver and the listener is the single argument.
                callLambda(MetadataImageReader.class, "lambda$enqueueImageProxy$1", (MetadataImageReader) this.target, (ImageReaderProxy.OnImageAvailableListener) this.argument);
                return;
            case 9:
                BluetoothScaleManager bluetoothScaleManager = (BluetoothScaleManager) this.target;
                ScaleMeasureResult scaleMeasureResult = (ScaleMeasureResult) this.argument;
                // Calls the manager's weighingData function directly with the result, on whichever
                // thread runs this runnable.
                bluetoothScaleManager.weighingData.invoke(scaleMeasureResult);
                return;
            case 11:
                // Starts PAG's asynchronous file load for the path in target and reports to the
                // listener in argument.
                PAGFile.LoadAsync((String) this.target, (PAGFile.LoadListener) this.argument);
                return;
            case 13:
                // Static helper taking the controller first and the engine second, the same order
                // used by cases 19 to 28.
                PreRenderController.c((PreRenderController) this.target, (TTVideoEngine) this.argument);
                return;
            case 14:
                callLambda(Preview.class, "lambda$sendSurfaceRequest$2", null, (Preview.SurfaceProvider) this.target, (SurfaceRequest) this.argument);
                return;
            case 15:
                callLambda(Recorder.class, "lambda$onSourceStateChanged$1", (Recorder) this.target, (VideoOutput.SourceState) this.argument);
                return;
            case 16:
                // Only the encoder is passed, because this static lambda takes a single parameter.
                callLambda(Recorder.class, "lambda$stopInternal$14", null, (Encoder) this.argument);
                return;
            case 17:
                callLambda(ResourcesCompat.FontCallback.class, "lambda$callbackSuccessAsync$0", (ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 18: {
                // Both failure paths log at WARN and show their toast with INFO status.
                StatusLevel status = StatusLevel.INFO;
                LogLevel level = LogLevel.WARN;
                ScaleMeasureReportActivity activity = (ScaleMeasureReportActivity) this.target;
                FeedType scene = (FeedType) this.argument;
                int value = ScaleMeasureReportActivity.DEFAULT_VALUE;
                Object lock = WechatHelper.lock;
                // The registration check runs first and the install check second. The report
                // capture starts only when both pass; otherwise one warning is logged and the
                // share-failure toast is shown.
                if (!WechatHelper.registered) {
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    // sinksFor returns the log sinks that accept WARN for this tag; when none do,
                    // the message string is never built.
                    ArrayList list = Quill.sinksFor(level, "ScaleMeasureReportActivity");
                    logNotInitialized:
                    {
                        if (!list.isEmpty()) {
                            String message;
                            // The message is built inside try so that a failure in scene.name(),
                            // such as a null scene, is logged with the fixed fallback text, and
                            // the labelled break then skips the normal dispatch.
                            try {
                                message = "Wechat share skipped because sdk is not initialized, scene=" + scene.name() + ".";
                            } catch (Throwable e) {
                                Quill.dispatch(list, level, "ScaleMeasureReportActivity", e, "Quill message supplier failed.");
                                break logNotInitialized;
                            }
                            Quill.dispatch(list, level, "ScaleMeasureReportActivity", null, message);
                        }
                    }
                    Handler handler = ToastHelper.mainHandler;
                    // The toast is shown whether or not any log was written.
                    ToastHelper.show(activity, R.string.scale_report_share_fail, status);
                } else if (!WechatHelper.isWechatInstalled()) {
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    ArrayList list = Quill.sinksFor(level, "ScaleMeasureReportActivity");
                    logNotInstalled:
                    {
                        if (!list.isEmpty()) {
                            String message;
                            try {
                                message = "Wechat share skipped because wechat is not installed, scene=" + scene.name() + ".";
                            } catch (Throwable e) {
                                Quill.dispatch(list, level, "ScaleMeasureReportActivity", e, "Quill message supplier failed.");
                                break logNotInstalled;
                            }
                            Quill.dispatch(list, level, "ScaleMeasureReportActivity", null, message);
                        }
                    }
                    Handler handler = ToastHelper.mainHandler;
                    ToastHelper.show(activity, R.string.scale_report_share_fail, status);
                } else {
                    // All three callbacks are built from the same activity and scene, so whichever
                    // one captureReportBitmap invokes acts on this share request.
                    activity.captureReportBitmap(
                            new WechatShareFallback(activity, scene, 0),
                            new WechatShareFallback(activity, scene, 1),
                            new SwitchCallback(26, activity, scene)
                    );
                }
                return;
            }
            case 19:
                // Cases 19 to 24 pass target as the manager or fetcher and argument as the config,
                // factory, listener or string.
                StrategyManager1.d((StrategyManager1) this.target, (PreloadTaskFactory) this.argument);
                return;
            case 20:
                StrategyManager1.o((StrategyManager1) this.target, (StrategyPreloadConfig) this.argument);
                return;
            case 21:
                StrategyManager2.l((StrategyManager2) this.target, (EngineStrategyListener) this.argument);
                return;
            case 22:
                StrategyManager2.j((StrategyManager2) this.target, (StrategyPreloadConfig) this.argument);
                return;
            case 23:
                StrategyManager2.r((StrategyManager2) this.target, (PreloadTaskFactory) this.argument);
                return;
            case 24:
                SubInfoFetcher.a((SubInfoFetcher) this.target, (String) this.argument);
                return;
            case 25:
                callLambda(SurfaceProcessorWithExecutor.class, "lambda$onInputSurface$0", (SurfaceProcessorWithExecutor) this.target, (SurfaceRequest) this.argument);
                return;
            case 26:
                callLambda(SurfaceProcessorWithExecutor.class, "lambda$onOutputSurface$1", (SurfaceProcessorWithExecutor) this.target, (SurfaceOutput) this.argument);
                return;
            case 27:
                // Hands the surface to the engine through its static helper i.
                TTVideoEngineImpl.i((TTVideoEngineImpl) this.target, (Surface) this.argument);
                return;
            case 28:
                TTVideoEngineImpl.d((TTVideoEngineImpl) this.target, (SubDesInfoModelProvider) this.argument);
                return;
            default:
                // Kind 29 and every unlisted value, including negatives, reach this branch, so an
                // unexpected kind does not throw here unless the casts fail.
                callLambda(TakePictureRequest.class, "lambda$onResult$2", (TakePictureRequest) this.target, (ImageProxy) this.argument);
                return;
        }
    }

    // Runs the library's own private lambda of that name, on self (or static when self is null).
    private static void callLambda(Class owner, String name, Object self, Object... args) {
        try {
            // The first declared method with a matching name is used; parameter types are not
            // compared, and getDeclaredMethods returns methods in no particular order, so
            // overloaded names are ambiguous.
            for (Method method : owner.getDeclaredMethods()) {
                if (method.getName().equals(name)) {
                    // Lambda bodies are private methods, so access checks must be turned off
                    // before invoke.
                    method.setAccessible(true);
                    // A null self works only for static methods. If the argument count or types
                    // are wrong, invoke throws IllegalArgumentException, which is not a
                    // ReflectiveOperationException and so propagates unwrapped.
                    method.invoke(self, args);
                    return;
                }
            }
            // This is thrown inside the try, so the catch below turns it into an
            // IllegalStateException.
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            // The lambda's own RuntimeException is rethrown as itself; checked exceptions and
            // Errors raised inside it are wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // Covers lookup and access failures, including the NoSuchMethodException above.
            throw new IllegalStateException(e);
        }
    }
}
