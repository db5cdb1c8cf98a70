/*
 * One Function1 that, depending on its id, forwards a single argument to one of many callbacks
 * bound to receiver. These cover earn submit results, a session handler, job failures, search
 * text, scale history, scan and weighing events, cookie reads, opening browsed, collected or
 * product content, reservations, store binding, web view scripts and analytics failures. Each
 * branch casts both receiver and argument to its own types, so id and receiver must be created
 * together. Most branches return Unit; ids 2 and 12 return the callee's value, and id 7 can return
 * null.
 */
package unnamed;

import com.brivelix.user.impl.model.domain.UserMineContentTarget;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureHistoryActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;
import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.brivelix.user.impl.ui.activity.UserMineBrowserHistoryActivity;
import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity;
import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity;
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;
import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.brivelix.web.view.BrivelixWebView;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.NoWhenBranchMatchedException;

public final class ReceiverCallbackDispatcher extends FunctionReferenceImpl implements Function1 {
    // Selects which bound function this reference invokes
    public final int id;

    /**
     * The first six arguments are FunctionReferenceImpl's reference metadata, including the bound
     * receiver. The id decides which cast invoke applies to that receiver.
     */
    public ReceiverCallbackDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    /**
     * Each branch casts obj to the type it expects, so a mismatched argument throws
     * ClassCastException. The getClass() calls on the argument work as null checks and throw
     * before any side effect.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            // Ids 0 and 1 behave the same: the row goes to EarnDetailsActivity.handleSubmitResult
            // with the bound activity.
            case 0:
                Row earnRow = (Row) obj;
                earnRow.getClass();
                EarnDetailsActivity.handleSubmitResult((EarnDetailsActivity) this.receiver, earnRow);
                return unit;
            case 1:
                Row row = (Row) obj;
                row.getClass();
                EarnDetailsActivity.handleSubmitResult((EarnDetailsActivity) this.receiver, row);
                return unit;
            case 2:
                // Treats obj as the continuation and returns whatever SessionHandler.execute
                // returns, instead of Unit.
                return SessionHandler.execute((SessionHandler) this.receiver, (Continuation) obj);
            // Passes the throwable to the receiver's onJobFailure.
            case 3:
                ((JobBackedCoroutine) this.receiver).onJobFailure((Throwable) obj);
                return unit;
            // Ids 4 and 5 behave the same: the non-null text is passed to the activity's search.
            case 4:
                String keyword = (String) obj;
                keyword.getClass();
                ((LifeSearchActivity) this.receiver).search(keyword);
                return unit;
            case 5:
                String searchText = (String) obj;
                searchText.getClass();
                ((LifeSearchActivity) this.receiver).search(searchText);
                return unit;
            // Starts a ScaleReportCoroutine for the chosen record in the activity's lifecycle
            // scope, so the work is tied to that activity's lifecycle.
            case 6:
                ScaleMeasurementRecord record = (ScaleMeasurementRecord) obj;
                record.getClass();
                ScaleMeasureHistoryActivity scaleMeasureHistoryActivity = (ScaleMeasureHistoryActivity) this.receiver;
                scaleMeasureHistoryActivity.getClass();
                ScaleReportCoroutine reportCoroutine = new ScaleReportCoroutine(scaleMeasureHistoryActivity, record);
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scaleMeasureHistoryActivity), null, null, (Function2<Object, Continuation, Object>) (scope, continuation) -> reportCoroutine.invokeSuspend(continuation), 3);
                return unit;
            // Handles a scan result that needs the privacy dialog. This happens only while the
            // activity is alive and no stop is pending.
            case 7:
                DeviceScanResult deviceScanResult = (DeviceScanResult) obj;
                deviceScanResult.getClass();
                ScaleScanActivity scaleScanActivity = (ScaleScanActivity) this.receiver;
                if (scaleScanActivity.isActivityAlive()) {
                    if (!scaleScanActivity.pendingStop) {
                        // Setting scanFailed makes later id 8 results return early, so the device
                        // list stops growing once the dialog path is taken.
                        scaleScanActivity.scanFailed = true;
                        Dialog dialog = scaleScanActivity.privacyDialog;
                        // A dialog that is already showing is left alone, so repeated results do
                        // not stack dialogs.
                        if (dialog == null || !dialog.isShowing()) {
                            // The same holder goes to both the dismiss handler and the agree
                            // listener, so they see one shared flag.
                            BooleanHolder handled = new BooleanHolder();
                            View inflate = scaleScanActivity.getLayoutInflater().inflate(R.layout.iot_scale_dialog_privacy_auth, null, false);
                            // i always holds the ID being checked. If a lookup fails, the error
                            // names the first missing view, checked in the order agree, cancel,
                            // content, title.
                            int i = R.id.btn_agree;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_agree);
                            if (textView != null) {
                                i = R.id.btn_cancel;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
                                if (textView2 != null) {
                                    i = R.id.tv_content;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_content)) != null) {
                                        i = R.id.tv_title;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                            Dialog dialog2 = new Dialog(scaleScanActivity);
                                            // Feature 1 is Window.FEATURE_NO_TITLE. Android
                                            // requires it to be requested before setContentView.
                                            dialog2.requestWindowFeature(1);
                                            dialog2.setContentView(linearLayout);
                                            dialog2.setCancelable(true);
                                            dialog2.setCanceledOnTouchOutside(true);
                                            // The cancel button gets a DismissClickListener. The
                                            // agree button gets a listener that carries the
                                            // holder, the dialog, the activity and this scan
                                            // result.
                                            dialog2.setOnDismissListener(new DialogDismissHandler(3, scaleScanActivity, dialog2, handled));
                                            textView2.setOnClickListener(new DismissClickListener(dialog2, 3));
                                            textView.setOnClickListener(new ScaleScanDialogClickListener(handled, dialog2, scaleScanActivity, deviceScanResult));
                                            // Storing the dialog here lets the isShowing check
                                            // above find it on the next result.
                                            scaleScanActivity.privacyDialog = dialog2;
                                            dialog2.show();
                                            // The window is sized after show(). -2 is WRAP_CONTENT
                                            // for both sides, flag 2 is FLAG_DIM_BEHIND at 60%
                                            // dim, and the decor background is made transparent.
                                            Window window = dialog2.getWindow();
                                            if (window != null) {
                                                window.setLayout(-2, -2);
                                                window.addFlags(2);
                                                window.setDimAmount(0.6f);
                                                window.getDecorView().setBackgroundColor(0);
                                            }
                                            return unit;
                                        }
                                    }
                                }
                            }
                            // Reached only when a required view is absent. For example, if
                            // btn_agree exists but btn_cancel does not, the message names
                            // btn_cancel. This path returns null, not Unit.
                            ErrorThrower.missingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                            return null;
                        }
                    }
                }
                // Reached when the activity is gone, a stop is pending, or the dialog is already
                // showing.
                return unit;
            // Records a discovered device under its MAC in a LinkedHashMap. A repeated MAC
            // replaces the stored result but keeps its original position in the list order.
            case 8:
                DeviceScanResult deviceScanResult2 = (DeviceScanResult) obj;
                deviceScanResult2.getClass();
                String str = deviceScanResult2.device.getMac();
                ScaleScanActivity scaleScanActivity2 = (ScaleScanActivity) this.receiver;
                LinkedHashMap linkedHashMap = scaleScanActivity2.discoveredDevices;
                // Results are dropped once the activity is gone or id 7 has set scanFailed.
                if (!scaleScanActivity2.isActivityAlive() || scaleScanActivity2.scanFailed) {
                    return unit;
                }
                // Must be read before put, because after put the key is always present.
                boolean containsKey = linkedHashMap.containsKey(str);
                linkedHashMap.put(str, deviceScanResult2);
                // Any accepted result, new or repeated, cancels the scan timeout and makes the
                // list and its title visible (0 is View.VISIBLE).
                scaleScanActivity2.cancelScanTimeout();
                ((ScaleScanViewBinding) scaleScanActivity2.getBinding()).devicesList.setVisibility(0);
                ((ScaleScanViewBinding) scaleScanActivity2.getBinding()).discoveredTitle.setVisibility(0);
                // The adapter's list is rebuilt from the map only for a new MAC. A repeat updates
                // the map, but the adapter keeps the older object until the next new device
                // arrives.
                if (!containsKey) {
                    ScanDeviceAdapter scanDeviceAdapter = scaleScanActivity2.deviceAdapter;
                    Collection values = linkedHashMap.values();
                    values.getClass();
                    List deviceList = CollectionsKt.toList(values);
                    ArrayList arrayList = scanDeviceAdapter.devices;
                    arrayList.clear();
                    arrayList.addAll(deviceList);
                    scanDeviceAdapter.notifyDataSetChanged();
                    // hasPendingScan makes the found sound play once, for the first new device,
                    // until something else clears the flag.
                    if (!scaleScanActivity2.hasPendingScan) {
                        scaleScanActivity2.hasPendingScan = true;
                        AudioPlayerHolder.play(scaleScanActivity2, BindState2.BIND_FOUND, true);
                    }
                }
                return unit;
            // Handles a scan failure that carries an error code. The scan is stopped first in
            // every case.
            case 9:
                int errorCode = ((Number) obj).intValue();
                ScaleScanActivity failedScanActivity = (ScaleScanActivity) this.receiver;
                failedScanActivity.stopScan();
                // If devices were already found, only a toast with the code is shown. For example,
                // code 2 is formatted into iot_scan_failed_code_toast.
                if (!failedScanActivity.discoveredDevices.isEmpty()) {
                    Handler toastHandler = ToastHelper.handler;
                    String message = failedScanActivity.getString(R.string.iot_scan_failed_code_toast, Integer.valueOf(errorCode));
                    message.getClass();
                    ToastHelper.showText(failedScanActivity, message, StatusLevel.INFO);
                } else {
                    // "bluetooth" is Context.BLUETOOTH_SERVICE. If there is no manager, or it has
                    // no adapter, the default adapter is used instead.
                    Object systemService = failedScanActivity.getSystemService("bluetooth");
                    BluetoothManager bluetoothManager;
                    if (systemService instanceof BluetoothManager) {
                        bluetoothManager = (BluetoothManager) systemService;
                    } else {
                        bluetoothManager = null;
                    }
                    BluetoothAdapter adapter;
                    if (bluetoothManager == null || (adapter = bluetoothManager.getAdapter()) == null) {
                        adapter = BluetoothAdapter.getDefaultAdapter();
                    }
                    // An enabled adapter means the scan itself failed. A null or disabled adapter
                    // leads to the Bluetooth-disabled prompt.
                    if (adapter != null && adapter.isEnabled()) {
                        failedScanActivity.showScanFailure(R.string.iot_scan_fail_title, R.string.iot_scan_fail_hint, true);
                    } else {
                        failedScanActivity.showBluetoothDisabled();
                    }
                }
                return unit;
            // Handles a broadcast weight reading. While a report is generating, only locked
            // readings pass, and shouldIgnoreWeight can drop any reading.
            case 10: {
                BroadcastWeightUpdate broadcastWeightUpdate = (BroadcastWeightUpdate) obj;
                broadcastWeightUpdate.getClass();
                boolean locked = broadcastWeightUpdate.isLocked;
                ScaleWeighingActivity weighingActivity = (ScaleWeighingActivity) this.receiver;
                if (weighingActivity.state != ScaleReportState.REPORT_GENERATING || locked) {
                    double weightKg = broadcastWeightUpdate.weightKg;
                    int rssi = broadcastWeightUpdate.rssi;
                    int impedanceRaw = broadcastWeightUpdate.impedanceRaw;
                    if (!weighingActivity.shouldIgnoreWeight(weightKg, locked)) {
                        // Removing before posting keeps a single pending timeout. Each accepted
                        // reading moves the deadline to 30000 ms from now.
                        Handler timeoutHandler = weighingActivity.timeoutHandler;
                        Runnable weighingTimeout = weighingActivity.weighingTimeout;
                        timeoutHandler.removeCallbacks(weighingTimeout);
                        timeoutHandler.postDelayed(weighingTimeout, 30000L);
                        // Impedance readings above 15000 are replaced with 6000
                        int normalizedImpedance = impedanceRaw > 15000 ? 6000 : impedanceRaw;
                        LogLevel level = LogLevel.INFO;
                        // The log text is built only when sinksFor returns at least one sink, so
                        // no work is done while INFO logging for this tag is off.
                        ArrayList sinks = Quill.sinksFor(level, "ScaleWeighing");
                        if (!sinks.isEmpty()) {
                            boolean validImpedance = normalizedImpedance > 0;
                            String message;
                            // If building the message throws, that failure is logged with the
                            // throwable and the normal line is skipped.
                            try {
                                message = "Broadcast weight: locked=" + locked + ", weightKg=" + weightKg + ", impedanceRaw="
                                        + impedanceRaw + ", normalizedImpedanceRaw=" + normalizedImpedance + ", validImpedance=" + validImpedance
                                        + ", flags=" + broadcastWeightUpdate.flags + ", rssi=" + rssi;
                            } catch (Throwable e) {
                                message = null;
                                Quill.dispatch(sinks, level, "ScaleWeighing", e, "Quill message supplier failed.");
                            }
                            if (message != null) {
                                Quill.dispatch(sinks, level, "ScaleWeighing", null, message);
                            }
                        }
                        // Only a positive value replaces lastImpedance, so a zero reading keeps
                        // the previous one. For example, raw 20000 stores 6000 and raw 480 stores
                        // 480.
                        if (normalizedImpedance > 0) {
                            weighingActivity.lastImpedance = normalizedImpedance;
                        }
                        double currentWeight = broadcastWeightUpdate.weightKg;
                        // A locked reading goes to onWeightLocked with the rssi and a final true.
                        // An unlocked reading updates the live weight and treats impedance as
                        // valid when the normalized value is positive.
                        if (locked) {
                            weighingActivity.onWeightLocked(currentWeight, normalizedImpedance, broadcastWeightUpdate.rawWeight, broadcastWeightUpdate.flags, broadcastWeightUpdate.displayUnit, rssi, true);
                        } else {
                            weighingActivity.updateWeight(currentWeight, false, normalizedImpedance > 0, normalizedImpedance);
                            weighingActivity.updateLiveWeight(weightKg);
                        }
                    }
                }
                return unit;
            }
            // Handles a GATT weight reading with the same gating, timeout reset, normalization and
            // lastImpedance rule as id 10. Its log line includes displayUnit instead of rssi.
            case 11: {
                ScaleMeasureResult scaleMeasureResult = (ScaleMeasureResult) obj;
                scaleMeasureResult.getClass();
                DisplayUnit displayUnit = scaleMeasureResult.displayUnit;
                boolean locked = scaleMeasureResult.isLocked;
                ScaleWeighingActivity weighingActivity = (ScaleWeighingActivity) this.receiver;
                if (weighingActivity.state != ScaleReportState.REPORT_GENERATING || locked) {
                    double weightKg = scaleMeasureResult.weightKg;
                    int impedanceRaw = scaleMeasureResult.impedanceRaw;
                    if (!weighingActivity.shouldIgnoreWeight(weightKg, locked)) {
                        Handler timeoutHandler = weighingActivity.timeoutHandler;
                        Runnable weighingTimeout = weighingActivity.weighingTimeout;
                        timeoutHandler.removeCallbacks(weighingTimeout);
                        timeoutHandler.postDelayed(weighingTimeout, 30000L);
                        // Impedance readings above 15000 are replaced with 6000
                        int normalizedImpedance = impedanceRaw > 15000 ? 6000 : impedanceRaw;
                        LogLevel level = LogLevel.INFO;
                        ArrayList sinks = Quill.sinksFor(level, "ScaleWeighing");
                        if (!sinks.isEmpty()) {
                            boolean validImpedance = normalizedImpedance > 0;
                            String message;
                            try {
                                message = "Gatt weight: locked=" + locked + ", weightKg=" + weightKg + ", impedanceRaw=" + impedanceRaw
                                        + ", normalizedImpedanceRaw=" + normalizedImpedance + ", validImpedance=" + validImpedance + ", flags="
                                        + scaleMeasureResult.flags + ", displayUnit=" + displayUnit;
                            } catch (Throwable e) {
                                message = null;
                                Quill.dispatch(sinks, level, "ScaleWeighing", e, "Quill message supplier failed.");
                            }
                            if (message != null) {
                                Quill.dispatch(sinks, level, "ScaleWeighing", null, message);
                            }
                        }
                        if (normalizedImpedance > 0) {
                            weighingActivity.lastImpedance = normalizedImpedance;
                        }
                        double currentWeight = scaleMeasureResult.weightKg;
                        if (locked) {
                            // Unlike id 10, rssi is passed as null and the last argument is false.
                            weighingActivity.onWeightLocked(currentWeight, normalizedImpedance, scaleMeasureResult.rawWeight, scaleMeasureResult.flags, displayUnit, null, false);
                        } else {
                            // Impedance validity comes from the result's own impedance-measuring flag,
                            // not from normalizedImpedance > 0 as in id 10.
                            weighingActivity.updateWeight(currentWeight, false, scaleMeasureResult.isImpedanceMeasuring, normalizedImpedance);
                            weighingActivity.updateLiveWeight(weightKg);
                        }
                    }
                }
                return unit;
            }
            // Returns CookieHelper.read's value for the given string instead of Unit.
            case 12:
                return CookieHelper.read((String) obj);
            // Opens an item from the browsing history by routing on its content type's ordinal. 0
            // opens course detail. 1 opens the video player in video_article mode for a video
            // article, and article detail otherwise. 2 opens the video player in single_video
            // mode.
            case 13: {
                StatusLevel toastType = StatusLevel.INFO;
                UserMineContentTarget contentOpenRequest = (UserMineContentTarget) obj;
                UserMineBrowserHistoryActivity userMineBrowserHistoryActivity = (UserMineBrowserHistoryActivity) this.receiver;
                userMineBrowserHistoryActivity.getClass();
                AsterManager router = AsterManager.instance;
                // A null target shows the same failure toast as a failed open.
                if (contentOpenRequest == null) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(userMineBrowserHistoryActivity, R.string.user_mine_content_open_failed, toastType);
                } else {
                    Object openResult;
                    try {
                        long contentId = contentOpenRequest.getId();
                        int ordinal = contentOpenRequest.getContentType().ordinal();
                        boolean opened;
                        if (ordinal == 0) {
                            // Each branch fills the route's extras Bundle before navigate, since
                            // navigate is what carries the id and content_type to the screen.
                            RouteRequest request = router.validateRoute("/content_detail/course_detail");
                            Bundle extras = (Bundle) request.extras;
                            extras.putLong("course_id", contentId);
                            extras.putString("content_type", "course");
                            opened = request.navigate(userMineBrowserHistoryActivity);
                        } else if (ordinal == 1) {
                            if (contentOpenRequest.isVideo()) {
                                RouteRequest request = router.validateRoute("/content_detail/video_play");
                                Bundle extras = (Bundle) request.extras;
                                extras.putLong("article_id", contentId);
                                extras.putString("content_type", "article");
                                extras.putString("entry_mode", "video_article");
                                opened = request.navigate(userMineBrowserHistoryActivity);
                            } else {
                                RouteRequest request = router.validateRoute("/content_detail/article_detail");
                                Bundle extras = (Bundle) request.extras;
                                extras.putLong("article_id", contentId);
                                extras.putString("content_type", "article");
                                opened = request.navigate(userMineBrowserHistoryActivity);
                            }
                        } else if (ordinal == 2) {
                            RouteRequest request = router.validateRoute("/content_detail/video_play");
                            Bundle extras = (Bundle) request.extras;
                            extras.putLong("video_id", contentId);
                            extras.putString("content_type", "video");
                            extras.putString("entry_mode", "single_video");
                            opened = request.navigate(userMineBrowserHistoryActivity);
                        } else {
                            // An ordinal above 2 throws here. The catch turns it into a failure,
                            // which ends in the toast.
                            throw new NoWhenBranchMatchedException();
                        }
                        openResult = opened;
                    } catch (Throwable e) {
                        openResult = ResultKt.createFailure(e);
                    }
                    // A Result.Failure counts as false, so both an exception and navigate
                    // returning false show the failure toast.
                    if (!(Boolean) (openResult instanceof Result.Failure ? Boolean.FALSE : openResult)) {
                        Handler handler = ToastHelper.handler;
                        ToastHelper.show(userMineBrowserHistoryActivity, R.string.user_mine_content_open_failed, toastType);
                    }
                }
                return unit;
            }
            // Opens an item from the collection, like id 13, except that ordinal 1 always opens
            // article detail, with no isVideo check.
            case 14: {
                StatusLevel toastType = StatusLevel.INFO;
                UserMineContentTarget contentOpenRequest2 = (UserMineContentTarget) obj;
                UserMineCollectionActivity userMineCollectionActivity = (UserMineCollectionActivity) this.receiver;
                userMineCollectionActivity.getClass();
                AsterManager router = AsterManager.instance;
                if (contentOpenRequest2 == null) {
                    Handler handler2 = ToastHelper.handler;
                    ToastHelper.show(userMineCollectionActivity, R.string.user_mine_content_open_failed, toastType);
                } else {
                    Object openResult;
                    try {
                        long contentId = contentOpenRequest2.getId();
                        int ordinal = contentOpenRequest2.getContentType().ordinal();
                        boolean opened;
                        if (ordinal == 0) {
                            RouteRequest request = router.validateRoute("/content_detail/course_detail");
                            Bundle extras = (Bundle) request.extras;
                            extras.putLong("course_id", contentId);
                            extras.putString("content_type", "course");
                            opened = request.navigate(userMineCollectionActivity);
                        } else if (ordinal == 1) {
                            RouteRequest request = router.validateRoute("/content_detail/article_detail");
                            Bundle extras = (Bundle) request.extras;
                            extras.putLong("article_id", contentId);
                            extras.putString("content_type", "article");
                            opened = request.navigate(userMineCollectionActivity);
                        } else if (ordinal == 2) {
                            RouteRequest request = router.validateRoute("/content_detail/video_play");
                            Bundle extras = (Bundle) request.extras;
                            extras.putLong("video_id", contentId);
                            extras.putString("content_type", "video");
                            extras.putString("entry_mode", "single_video");
                            opened = request.navigate(userMineCollectionActivity);
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        openResult = opened;
                    } catch (Throwable e) {
                        openResult = ResultKt.createFailure(e);
                    }
                    if (!(Boolean) (openResult instanceof Result.Failure ? Boolean.FALSE : openResult)) {
                        Handler handler2 = ToastHelper.handler;
                        ToastHelper.show(userMineCollectionActivity, R.string.user_mine_content_open_failed, toastType);
                    }
                }
                return unit;
            }
            // Opens a product's detail web page. A null product id shows the failure toast without
            // trying.
            case 15:
                UserMineProduct userMineProduct = (UserMineProduct) obj;
                userMineProduct.getClass();
                UserMineProductSupplementActivity userMineProductSupplementActivity = (UserMineProductSupplementActivity) this.receiver;
                userMineProductSupplementActivity.getClass();
                Long productId = userMineProduct.id;
                if (productId == null) {
                    userMineProductSupplementActivity.showToast(R.string.user_mine_product_detail_open_failed);
                } else {
                    long longValue = productId.longValue();
                    Object openProductResult;
                    try {
                        long[] retryDelays = BrivelixWebActivity.RETRY_DELAYS;
                        // The id is appended to the path. For example, id 42 gives
                        // "/pages/type/productDetails?id=42".
                        WebHelper.openWebPage(userMineProductSupplementActivity, "/pages/type/productDetails?id=" + longValue, null, true, true, true,
                                true, Placement.TENANT, ConfigSource.DEFAULT);
                        // Success is assumed whenever openWebPage returns normally. Only an
                        // exception leads to the toast.
                        openProductResult = Boolean.TRUE;
                    } catch (Throwable e) {
                        openProductResult = ResultKt.createFailure(e);
                    }
                    if (!(Boolean) (openProductResult instanceof Result.Failure ? Boolean.FALSE : openProductResult)) {
                        userMineProductSupplementActivity.showToast(R.string.user_mine_product_detail_open_failed);
                    }
                }
                return unit;
            // Starts loading a reservation at most once. Events are ignored once initialized is
            // true.
            case 16:
                ReservationEvent reservationEvent = (ReservationEvent) obj;
                reservationEvent.getClass();
                UserMineReservationActivity userMineReservationActivity = (UserMineReservationActivity) this.receiver;
                if (!userMineReservationActivity.initialized) {
                    Long reservationId = reservationEvent.reservationId;
                    if (reservationId == null) {
                        userMineReservationActivity.showToast(R.string.user_mine_reservation_unavailable);
                    } else {
                        ReservationContinuation reservationContinuation = new ReservationContinuation(1, userMineReservationActivity, reservationId.longValue());
                        Function1<Continuation, Object> cancelAction = continuation -> reservationContinuation.run(continuation);
                        // initialized is set before the launch, so a second event arriving while
                        // the coroutine runs does not start another one.
                        userMineReservationActivity.initialized = true;
                        // The ReservationContinuation for this id is wrapped as a function and run
                        // through SuspendTaskContinuation2 in the activity's lifecycle scope.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(userMineReservationActivity), null, null, (Function2<Object, Continuation, Object>) (scope, continuation) -> new SuspendTaskContinuation2(1, cancelAction, userMineReservationActivity).run((CoroutineScope) scope, continuation), 3);
                    }
                }
                return unit;
            // Asks for confirmation before binding the chosen store, with the store's name
            // formatted into the message.
            case 17:
                UserMineStoreSearchItem userMineStoreSearchItem = (UserMineStoreSearchItem) obj;
                userMineStoreSearchItem.getClass();
                StoreSearchDialog storeSearchDialog = (StoreSearchDialog) this.receiver;
                Context requireContext = storeSearchDialog.requireContext();
                requireContext.getClass();
                String string = storeSearchDialog.getString(R.string.user_mine_store_bind_confirm_title);
                int i2 = R.string.user_mine_store_bind_confirm_content;
                Object[] objArr2 = new Object[1];
                String str2 = userMineStoreSearchItem.name;
                objArr2[0] = str2;
                String string2 = storeSearchDialog.getString(i2, objArr2);
                String string3 = storeSearchDialog.getString(R.string.user_mine_cancel);
                String string4 = storeSearchDialog.getString(R.string.user_mine_store_bind_confirm);
                // BridgeActionHandler(18) is set as confirmListener. ActionDispatcher(23), which
                // carries this dialog and the item, is set as cancelListener.
                BridgeActionHandler viewActionHandler = new BridgeActionHandler(18);
                ActionDispatcher actionDispatcher = new ActionDispatcher(23, storeSearchDialog, userMineStoreSearchItem);
                CenterAlertDialog centerAlertDialog = new CenterAlertDialog(requireContext);
                centerAlertDialog.title = string;
                // 8388611 is Gravity.START.
                centerAlertDialog.gravity = 8388611;
                centerAlertDialog.message = string2;
                centerAlertDialog.confirmText = string3;
                centerAlertDialog.cancelText = string4;
                centerAlertDialog.ratio = 0.5f;
                centerAlertDialog.confirmListener = viewActionHandler;
                centerAlertDialog.cancelListener = actionDispatcher;
                centerAlertDialog.show();
                return unit;
            case 18:
                String str3 = (String) obj;
                str3.getClass();
                BrivelixWebView webView = (BrivelixWebView) this.receiver;
                webView.getClass();
                // Scripts must be evaluated on the main thread
                if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    // A null callback means the script's result is discarded.
                    webView.evaluateJavascript(str3, null);
                } else {
                    // Off the main thread, the script and web view are posted to mainHandler, so
                    // this call returns before the script runs.
                    webView.mainHandler.post(new DispatchRunnable5(6, webView, str3));
                }
                return unit;
            // Any id other than 0 to 18, for example 19, lands here. It treats obj as an analytics
            // processing failure on an AppForegroundAnalytics receiver.
            default: {
                LogLevel errorLevel = LogLevel.ERROR;
                Exception failure = (Exception) obj;
                failure.getClass();
                ((AppForegroundAnalytics) this.receiver).getClass();
                // Collection is disabled directly, before the post, so it stays off even if the
                // follow-up task cannot be scheduled.
                AppForegroundAnalytics.usageCollector.setEnabled(false, failure);
                try {
                    // Handler.post returns false when the task could not be queued. That case is
                    // only logged at ERROR.
                    if (!AppForegroundAnalytics.handler.post(new AnalyticsTask(failure, 1))) {
                        ArrayList sinks = Quill.sinksFor(errorLevel, "YueAppForegroundAnalytics");
                        if (!sinks.isEmpty()) {
                            Quill.dispatch(sinks, errorLevel, "YueAppForegroundAnalytics", failure,
                                    "Process app usage commands failed and collection disable was not scheduled.");
                        }
                    }
                } catch (Exception e1) {
                    // Reached when posting throws. The exception is logged under its own message,
                    // and Unit is still returned.
                    ArrayList sinks = Quill.sinksFor(errorLevel, "YueAppForegroundAnalytics");
                    if (!sinks.isEmpty()) {
                        Quill.dispatch(sinks, errorLevel, "YueAppForegroundAnalytics", e1,
                                "Handle app usage command processor failure failed.");
                    }
                }
                return unit;
            }
        }
    }
}
