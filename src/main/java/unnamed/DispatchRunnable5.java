/*
 * Runs one deferred action chosen by __bindingType and applied to the target and arg fixed at
 * construction. Library-backed types hand the pair to a named method through LibraryLambdas.call,
 * or to EventSaver statics for types 26 and 27. The inline types act on app screens: 4 focuses the
 * SMS code field and opens the keyboard, 5 updates a web page title, 6 runs JavaScript in a web
 * view, 7 hands on a BLE scan result, and 23 finishes a pending auth wait. Any type without a case
 * throws IllegalStateException, and each branch returns after its one action.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.autofill.AutofillManager;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity;
import com.brivelix.kit.view.input.KitCodeInputEditText;
import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.brivelix.web.view.BrivelixWebView;
import com.ss.ttvideoengine.log.EventSaver;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.UUID;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the action in run; it is final, so a given instance always performs the same action.
     */
    public final int __bindingType;

    /**
     * Receiver or first value for the action; its real type depends on __bindingType and is
     * checked only by the cast in run, where a wrong pairing fails with ClassCastException.
     */
    public final Object target;
    /**
     * Second value for the action, cast per type in the same way as target.
     */
    public final Object arg;

    public DispatchRunnable5(int bindingType, Object target, Object arg) {
        this.__bindingType = bindingType;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (__bindingType) {
            case 0:
                // Types 0 to 3, 9 to 22, 24, 26 and 27 only pass target and arg to the named static
                // method.
                LibraryLambdas.call(AudioSource.class, "lambda$setBufferProvider$0", target, (BufferProvider) arg);
                return;
            case 1:
                // null fills the slot that other types give to target, and target moves into the
                // argument list; types 14, 15, 18 and 22 use the same layout.
                LibraryLambdas.call(AudioSource.class, "lambda$notifyError$8", null, (AudioSource.AudioSourceCallback) target, (Throwable) arg);
                return;
            case 2:
                LibraryLambdas.call(AudioSource.class, "lambda$release$4", target, (CallbackToFutureAdapter.Completer) arg);
                return;
            case 3:
                LibraryLambdas.call(AudioSource.class, "lambda$postMaxAmplitude$11", target, (AudioSource.AudioSourceCallback) arg);
                return;
            case 4:
                SmsLoginFragment fragment = (SmsLoginFragment) target;
                ScreenBinding binding = (ScreenBinding) arg;
                // Proceeds only while the fragment still holds the binding captured when the
                // action was created; if the binding was replaced or cleared meanwhile, the action
                // does nothing.
                if (fragment.binding == binding) {
                    AuthSmsLoginUiState state = (AuthSmsLoginUiState) fragment.getViewModel().formUiState.flow.getValue();
                    // The form state is read when the action runs, not when it was created, so a
                    // state change in between decides whether focus moves.
                    if (state.codeInputVisible) {
                        KitCodeInputEditText codeInput = (KitCodeInputEditText) binding.codeInput;
                        codeInput.requestFocus();
                        // A null Editable counts as length 0; otherwise the caret goes after the
                        // last character, e.g. to index 4 after four typed digits.
                        int length = codeInput.getText() != null ? codeInput.getText().length() : 0;
                        codeInput.setSelection(length);
                        // AutofillManager exists only from API 26, so older devices skip the
                        // autofill request but still get focus and the keyboard.
                        if (Build.VERSION.SDK_INT >= 26) {
                            AutofillManager autofillManager = (AutofillManager) fragment.requireContext().getSystemService(AutofillManager.class);
                            if (autofillManager != null) {
                                autofillManager.requestAutofill(codeInput);
                            }
                        }
                        // The controller is taken for the activity window with the code field as
                        // its view, and showing the ime type opens the soft keyboard.
                        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(fragment.requireActivity().getWindow(), codeInput);
                        controller.show(WindowInsetsCompat.Type.ime());
                    }
                }
                return;
            case 5:
                BrivelixWebActivity webActivity = (BrivelixWebActivity) target;
                String title = (String) arg;
                long[] timeMarkers = BrivelixWebActivity.RETRY_DELAYS;
                // updateTitle runs only when the activity opts into the title bridge and is
                // neither finishing nor destroyed, so a late title never reaches a closing
                // activity.
                if (webActivity.shouldAddTitleBridge() && !webActivity.isFinishing() && !webActivity.isDestroyed()) {
                    webActivity.updateTitle(title);
                }
                return;
            case 6:
                WebView webView = (BrivelixWebView) target;
                String script = (String) arg;
                int stateMarker = BrivelixWebView.STATE_MARKER;
                // With a null callback, any value the script returns is discarded.
                webView.evaluateJavascript(script, null);
                return;
            case 7:
                BleScanner scanner = (BleScanner) target;
                DeviceScanResult result = (DeviceScanResult) arg;
                // The scan result goes to the function stored in the scanner's context field,
                // which is invoked directly on the thread running this Runnable.
                scanner.context.invoke(result);
                return;
            // case 8 (a weight monitor's broadcast weight update): created nowhere; WeightMonitor exists nowhere; left out
            case 9:
                LibraryLambdas.call(Camera2CameraControlImpl.class, "lambda$updateSessionConfigAsync$6", target, (CallbackToFutureAdapter.Completer) arg);
                return;
            case 10:
                LibraryLambdas.call(Camera2CameraControlImpl.class, "lambda$removeSessionCameraCaptureCallback$9", target, (CameraCaptureCallback) arg);
                return;
            case 11:
                LibraryLambdas.call(CameraController.class, "lambda$setCameraSelector$3", target, (CameraSelector) arg);
                return;
            case 12:
                LibraryLambdas.call(CameraRepository.class, "lambda$deinit$1", target, (CameraInternal) arg);
                return;
            case 13:
                LibraryLambdas.call(CameraX.class, "lambda$shutdownInternal$3", target, (CallbackToFutureAdapter.Completer) arg);
                return;
            case 14:
                // Types 14 and 15 name a nested library class by its binary name through
                // LibraryLambdas.type rather than by a class literal.
                LibraryLambdas.call(LibraryLambdas.type("androidx.work.impl.utils.CancelWorkRunnable$forId$1"), "invoke$lambda$0", null, (WorkManagerImpl) target, (UUID) arg);
                return;
            case 15:
                LibraryLambdas.call(LibraryLambdas.type("androidx.work.impl.utils.CancelWorkRunnable$forAll$1"), "invoke$lambda$0", null, (WorkDatabase) target, (WorkManagerImpl) arg);
                return;
            case 16:
                LibraryLambdas.call(ComponentActivity.class, "addObserverForBackInvoker", target, (OnBackPressedDispatcher) arg);
                return;
            case 17:
                LibraryLambdas.call(ConstantObservable.class, "lambda$addObserver$0", target, (Observable.Observer) arg);
                return;
            case 18:
                LibraryLambdas.call(ConstraintTracker.class, "_set_state_$lambda$4$lambda$3", null, (List) target, (ConstraintTracker) arg);
                return;
            case 19:
                LibraryLambdas.call(DefaultSurfaceProcessor.class, "lambda$onOutputSurface$4", target, (SurfaceOutput) arg);
                return;
            case 20:
                LibraryLambdas.call(DefaultSurfaceProcessor.class, "lambda$onInputSurface$2", target, (SurfaceRequest) arg);
                return;
            case 21:
                DeferrableSurface surface = (DeferrableSurface) target;
                LibraryLambdas.call(DeferrableSurface.class, "lambda$new$2", surface, (String) arg);
                return;
            case 22:
                LibraryLambdas.call(DispatchQueue.class, "dispatchAndEnqueue$lambda$0$0", null, (DispatchQueue) target, (Runnable) arg);
                return;
            case 23:
                EarnDetailsActivity activity = (EarnDetailsActivity) target;
                kotlinx.coroutines.CompletableDeferred task = (kotlinx.coroutines.CompletableDeferred) arg;
                // Completes only if arg is still the activity's current auth job and auth is still
                // flagged as in progress, so a replaced or already finished wait is ignored.
                if (activity.getAuthJob() == task && activity.getAuthInProgress()) {
                    // Below RESUMED nothing changes: the flag stays set and the deferred stays
                    // incomplete.
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        // The flag is cleared before complete(null), so any waiter resumed by
                        // completion already sees auth as not in progress.
                        activity.setAuthInProgress(false);
                        task.complete(null);
                    }
                }
                return;
            case 24:
                LibraryLambdas.call(EncoderImpl.class, "lambda$acquireInputBuffer$14", target, (CallbackToFutureAdapter.Completer) arg);
                return;
            case 26:
                // Types 26 and 27 pass target as the first argument of EventSaver static methods,
                // without a LibraryLambdas lookup.
                EventSaver.b((EventSaver) target, (Context) arg);
                return;
            case 27:
                EventSaver.c((EventSaver) target, (String) arg);
                return;
            // Types 25, 28 and above: the monitoring SDK's own lambdas (its event thread pool, RUM
            // manager and first-draw listener), left out: no project file creates their kinds.
            default:
                // Every unmatched type, including 8 and 25, lands here, and the exception message
                // names the type.
                throw new IllegalStateException("DispatchRunnable5 kind " + __bindingType);
        }
    }
}
