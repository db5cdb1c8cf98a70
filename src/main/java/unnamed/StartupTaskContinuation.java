/*
 * Packs many unrelated coroutine bodies into one suspend-lambda class and picks one by kind. A
 * caller builds a template with one of the constructors. invoke then calls create to get a fresh
 * instance of the same kind, bound to the receiver and the completion, and runs invokeSuspend on
 * it with Unit. captured and value carry each body's inputs; which field holds which object
 * depends on the constructor and the kind. Bodies either launch several collectors into a scope
 * and return Unit, or do one piece of work: clearing preference keys, reverse geocoding, saving a
 * PNG, reading a QR image, splash ad timing or an OAID query. Some of these return a result.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;
import com.brivelix.common.scan.ScanCameraActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity;
import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.brivelix.yuehome.SplashActivity;
import com.brivelix.yuehome.ad.SplashAdHandle;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Result;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class StartupTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body run by create, invoke and invokeSuspend. It is fixed at construction and
     * copied into every instance that create builds.
     */
    public final int kind;
    /**
     * The object the body works on, such as an activity, fragment, request, preference key,
     * Location, Bitmap, Uri or Long, depending on kind.
     */
    public final Object captured;
    /**
     * For scope-based kinds, create fills this with the receiver, usually the CoroutineScope. For
     * kinds 3, 8, 10, 11 and 13 it holds the owning object given to the four-argument constructor.
     * For kind 12 it holds the ad-load result.
     */
    public Object value;

    /**
     * Template for kind 12: captured is the splash activity and value is the ad result that
     * invokeSuspend later inspects.
     */
    public StartupTaskContinuation(SplashActivity splashActivity, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.kind = 12;
        this.captured = splashActivity;
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.kind;
        Object obj2 = this.captured;
        // Kinds 0, 1, 2, 4, 5, 6, 7, 9, 14, 15 and the default put the receiver obj into value,
        // and invokeSuspend reads it back from there. Kinds 3, 8, 10, 11, 12 and 13 ignore obj and
        // copy both fields across as they are.
        switch (i) {
            case 0:
                StartupTaskContinuation continuation = new StartupTaskContinuation(0, (AuthBindMobileActivity) obj2, continuation2);
                continuation.value = obj;
                return continuation;
            case 1:
                StartupTaskContinuation continuation1 = new StartupTaskContinuation(1, (SmsLoginFragment) obj2, continuation2);
                continuation1.value = obj;
                return continuation1;
            case 2:
                StartupTaskContinuation continuation3 = new StartupTaskContinuation(2, (MiniProgramRequest) obj2, continuation2);
                continuation3.value = obj;
                return continuation3;
            case 3:
                // The four-argument constructor takes value first and captured second, so both
                // fields keep their places in the copy.
                return new StartupTaskContinuation((CashoutManager) this.value, (String) obj2, continuation2, 3);
            case 4:
                StartupTaskContinuation continuation4 = new StartupTaskContinuation(4, (EarnFragment) obj2, continuation2);
                continuation4.value = obj;
                return continuation4;
            case 5:
                StartupTaskContinuation continuation5 = new StartupTaskContinuation(5, (HomeFragment) obj2, continuation2);
                continuation5.value = obj;
                return continuation5;
            case 6:
                StartupTaskContinuation continuation6 = new StartupTaskContinuation(6, (TabFeedFragment) obj2, continuation2);
                continuation6.value = obj;
                return continuation6;
            case 7:
                StartupTaskContinuation continuation7 = new StartupTaskContinuation(7, (DispatchFunction3) obj2, continuation2);
                continuation7.value = obj;
                return continuation7;
            case 8:
                return new StartupTaskContinuation((LifeOilPriceActivity) this.value, (Location) obj2, continuation2, 8);
            case 9:
                StartupTaskContinuation continuation8 = new StartupTaskContinuation(9, (LifeSearchActivity) obj2, continuation2);
                continuation8.value = obj;
                return continuation8;
            case 10:
                return new StartupTaskContinuation((ScaleMeasureReportActivity) this.value, (Bitmap) obj2, continuation2, 10);
            case 11:
                return new StartupTaskContinuation((ScanCameraActivity) this.value, (Uri) obj2, continuation2, 11);
            case 12:
                // Kind 12 carries the ad result in value from template to copy. The receiver is
                // not stored for this kind.
                return new StartupTaskContinuation((SplashActivity) obj2, this.value, continuation2);
            case 13:
                return new StartupTaskContinuation((SplashActivity) this.value, (Long) obj2, continuation2, 13);
            case 14:
                StartupTaskContinuation continuation9 = new StartupTaskContinuation(14, (UserMineFragment) obj2, continuation2);
                continuation9.value = obj;
                return continuation9;
            case 15:
                StartupTaskContinuation continuation10 = new StartupTaskContinuation(15, (UserMineSettingsFragment) obj2, continuation2);
                continuation10.value = obj;
                return continuation10;
            default:
                // The copy is given kind 16 explicitly, so any kind not listed above becomes 16 in
                // the new instance.
                StartupTaskContinuation continuation11 = new StartupTaskContinuation(16, (Application) obj2, continuation2);
                continuation11.value = obj;
                return continuation11;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case runs a fresh copy from create, never this template. Kinds 2, 7, 8, 10 and 11
        // return what invokeSuspend produced, such as a Boolean, a region list or a scan result.
        // All other kinds drop it and return Unit.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                // Kind 2's receiver is a LaunchInfo rather than a scope.
                return ((StartupTaskContinuation) create((LaunchInfo) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                return ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 9:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                return ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 12:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((StartupTaskContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The whole body is wrapped so that any Throwable, checked ones included, leaves through
        // sneakyThrow unchanged.
        try {
            int i = this.kind;
            Object obj2 = null;
            Unit unit = Unit.INSTANCE;
            Object obj3 = null;
            switch (i) {
                case 0:
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.value;
                    // Every case passes the resume value to ResumeResultCheck.v before doing any
                    // work.
                    ResumeResultCheck.v(obj);
                    AuthBindMobileActivity authBindMobileActivity = (AuthBindMobileActivity) this.captured;
                    // Five collectors, indexes 0 to 4, are started in the scope held in value. The
                    // body does not suspend on them and returns Unit straight after.
                    CoroutineLauncher.launch(coroutineScope, null, null, new AuthBindMobileCollector(authBindMobileActivity, null, 0), 3);
                    CoroutineLauncher.launch(coroutineScope, null, null, new AuthBindMobileCollector(authBindMobileActivity, null, 1), 3);
                    CoroutineLauncher.launch(coroutineScope, null, null, new AuthBindMobileCollector(authBindMobileActivity, null, 2), 3);
                    CoroutineLauncher.launch(coroutineScope, null, null, new AuthBindMobileCollector(authBindMobileActivity, null, 3), 3);
                    CoroutineLauncher.launch(coroutineScope, null, null, new AuthBindMobileCollector(authBindMobileActivity, null, 4), 3);
                    return unit;
                case 1:
                    kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.value;
                    ResumeResultCheck.v(obj);
                    SmsLoginFragment smsLoginFragment = (SmsLoginFragment) this.captured;
                    // Same pattern for the SMS login fragment, with three collectors, indexes 0 to
                    // 2.
                    CoroutineLauncher.launch(coroutineScope2, null, null, new FlowCollectJob(smsLoginFragment, null, 0), 3);
                    CoroutineLauncher.launch(coroutineScope2, null, null, new FlowCollectJob(smsLoginFragment, null, 1), 3);
                    CoroutineLauncher.launch(coroutineScope2, null, null, new FlowCollectJob(smsLoginFragment, null, 2), 3);
                    return unit;
                case 2:
                    LaunchInfo launchInfo = (LaunchInfo) this.value;
                    ResumeResultCheck.v(obj);
                    // The result is a Boolean that tells whether the launch token matches the
                    // request's transaction, as judged by ObjectUtils.areEqual.
                    return Boolean.valueOf(ObjectUtils.areEqual(launchInfo.token, ((MiniProgramRequest) this.captured).transaction));
                case 3:
                    ResumeResultCheck.v(obj);
                    CashoutManager cashoutManager = (CashoutManager) this.value;
                    String str = (String) this.captured;
                    // All four keys derived from the captured prefix are removed in one commit.
                    // For example, "abc" clears "abc:key", "abc:amount", "abc:channel" and
                    // "abc:order". commit writes synchronously and reports success. If it returns
                    // false, failState is called and the body returns null instead of Unit.
                    if (!cashoutManager.prefs.edit().remove(str + ":key").remove(str + ":amount").remove(str + ":channel").remove(str + ":order").commit()) {
                        AdAdapterSupplier.failState("Check failed.");
                        return null;
                    }
                    return unit;
                case 4:
                    kotlinx.coroutines.CoroutineScope coroutineScope3 = (kotlinx.coroutines.CoroutineScope) this.value;
                    ResumeResultCheck.v(obj);
                    EarnFragment earnFragment = (EarnFragment) this.captured;
                    CoroutineLauncher.launch(coroutineScope3, null, null, new EarnFragmentCollector(earnFragment, null, 1), 3);
                    CoroutineLauncher.launch(coroutineScope3, null, null, new EarnFragmentCollector(earnFragment, null, 2), 3);
                    return unit;
                case 5:
                    kotlinx.coroutines.CoroutineScope coroutineScope4 = (kotlinx.coroutines.CoroutineScope) this.value;
                    ResumeResultCheck.v(obj);
                    HomeFragment homeFragment = (HomeFragment) this.captured;
                    CoroutineLauncher.launch(coroutineScope4, null, null, new HomeFragmentCollector(homeFragment, null, 0), 3);
                    CoroutineLauncher.launch(coroutineScope4, null, null, new HomeFragmentCollector(homeFragment, null, 1), 3);
                    return unit;
                // kind 6 (TabFeedFragment: ViewModelLoadLambda load-state collector + ResumableTask 13): created nowhere; ViewModelLoadLambda's members exist nowhere; left out
                // kind 7: kotlinx.coroutines' own runInterruptible block (its vy2/rd1/fs/dv0 internals), left out: nothing creates it.
                case 8:
                    ResumeResultCheck.v(obj);
                    LifeOilPriceActivity lifeOilPriceActivity = (LifeOilPriceActivity) this.value;
                    Location location = (Location) this.captured;
                    int i3 = LifeOilPriceActivity.DEFAULT_VALUE;
                    // If no Geocoder is present, the lookup is skipped and regions stays KotlinEmptyList.b.
                    boolean present = Geocoder.isPresent();
                    List regions = KotlinEmptyList.b;
                    if (present) {
                        Object a2;
                        try {
                            // Asks for at most one address, with Locale.CHINA as the locale. Any
                            // Throwable from the lookup is stored as a Result failure, so it never
                            // escapes this case.
                            List<Address> fromLocation = new Geocoder(lifeOilPriceActivity, Locale.CHINA)
                                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            if (fromLocation != null) {
                                a2 = (Address) CollectionsKt.firstOrNull(fromLocation);
                            } else {
                                a2 = null;
                            }
                        } catch (Throwable e) {
                            a2 = kotlin.ResultKt.createFailure(e);
                        }
                        // A failed lookup leaves obj3 null. The address is then null and regions
                        // stays the empty list.
                        if (!(a2 instanceof kotlin.Result.Failure)) {
                            obj3 = a2;
                        }
                        Address address = (Address) obj3;
                        if (address != null) {
                            // Order matters: admin area, then locality, then sub-admin area.
                            // Null entries are dropped before the list is built.
                            ArrayList parts = (ArrayList) kotlin.collections.ArraysKt.filterNotNull(new String[]{address.getAdminArea(), address.getLocality(), address.getSubAdminArea()});
                            ArrayList arrayList = new ArrayList();
                            int size = parts.size();
                            // Blank names are dropped as well as nulls.
                            for (int index = 0; index < size; index++) {
                                Object next = parts.get(index);
                                if (!StringsKt.isBlank((String) next)) {
                                    arrayList.add(next);
                                }
                            }
                            // toSet keeps first-seen order, so duplicates are removed without
                            // reordering. For example, admin "X", locality "X" and sub-admin " "
                            // give ["X"].
                            regions = CollectionsKt.toList(CollectionsKt.toSet(arrayList));
                        }
                    }
                    return regions;
                case 9:
                    kotlinx.coroutines.CoroutineScope coroutineScope6 = (kotlinx.coroutines.CoroutineScope) this.value;
                    ResumeResultCheck.v(obj);
                    LifeSearchActivity lifeSearchActivity = (LifeSearchActivity) this.captured;
                    CoroutineLauncher.launch(coroutineScope6, null, null, new SearchStateCollector(lifeSearchActivity, null, 0), 3);
                    CoroutineLauncher.launch(coroutineScope6, null, null, new SearchStateCollector(lifeSearchActivity, null, 1), 3);
                    return unit;
                case 10:
                    ResumeResultCheck.v(obj);
                    Context context = (ScaleMeasureReportActivity) this.value;
                    Bitmap bitmap = (Bitmap) this.captured;
                    int i4 = ScaleMeasureReportActivity.DEFAULT_VALUE;
                    ContentResolver contentResolver = context.getContentResolver();
                    // The display name comes from a string resource formatted with the current
                    // time in milliseconds.
                    String string = context.getString(com.wh.yuyabo.R.string.scale_report_image_name_format, Long.valueOf(System.currentTimeMillis()));
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", string);
                    contentValues.put("mime_type", "image/png");
                    int i5 = Build.VERSION.SDK_INT;
                    // On API 29 and up, the row goes under a relative Pictures path and is marked
                    // pending, so it stays hidden until the bytes are written. Below 29, neither
                    // column is set.
                    if (i5 >= 29) {
                        contentValues.put("relative_path", "Pictures/YueHome");
                        contentValues.put("is_pending", Integer.valueOf(1));
                    }
                    // If the insert returns null, nothing is written and the body returns false.
                    Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    boolean saved = false;
                    if (insert != null) {
                        Object saveResult;
                        try {
                            OutputStream stream = contentResolver.openOutputStream(insert);
                            if (stream == null) {
                                // A null stream is turned into an exception so the outer catch
                                // deletes the inserted row.
                                throw new IOException("Scale report image output stream is null.");
                            }
                            try {
                                // PNG is lossless, so the quality value of 100 has no effect. A
                                // false return from compress is also turned into an exception.
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                                    throw new IllegalStateException("Scale report bitmap compress failed.");
                                }
                            } catch (Throwable e) {
                                // closeFinally closes the stream, adding any close error as
                                // suppressed, before the original error is rethrown to the outer
                                // catch.
                                kotlin.io.CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                            // The pending flag is cleared only after the stream has closed
                            // successfully.
                            if (i5 >= 29) {
                                // publish the finished image
                                contentValues.clear();
                                contentValues.put("is_pending", Integer.valueOf(0));
                                contentResolver.update(insert, contentValues, null, null);
                            }
                            saveResult = Boolean.TRUE;
                        } catch (Throwable e) {
                            saveResult = kotlin.ResultKt.createFailure(e);
                        }
                        // On any failure the half-made row is deleted, so the media store keeps no
                        // empty image, and the result becomes false.
                        if (ResultUtils.exceptionOrNull(saveResult) != null) {
                            contentResolver.delete(insert, null, null);
                            saveResult = Boolean.FALSE;
                        }
                        saved = ((Boolean) saveResult).booleanValue();
                    }
                    return Boolean.valueOf(saved);
                case 11:
                    ResumeResultCheck.v(obj);
                    ScanCameraActivity scanCameraActivity = (ScanCameraActivity) this.value;
                    Uri uri = (Uri) this.captured;
                    int i6 = ScanCameraActivity.ZERO;
                    Object scanResult;
                    try {
                        Bitmap decodeBitmap = scanCameraActivity.decodeBitmap(uri);
                        if (decodeBitmap == null) {
                            // A null decode yields QrImageMissing and is kept apart from a
                            // readable image that holds no code.
                            scanResult = QrImageMissing.INSTANCE;
                        } else {
                            String a3 = null;
                            // A recycled or zero-sized bitmap skips decoding, leaves a3 null and
                            // yields QrCodeNotFound.
                            if (!(decodeBitmap.isRecycled() || decodeBitmap.getWidth() <= 0 || decodeBitmap.getHeight() <= 0)) {
                                int max = Math.max(decodeBitmap.getWidth(), decodeBitmap.getHeight());
                                Bitmap scaled;
                                if (max <= 800) {
                                    scaled = decodeBitmap;
                                } else {
                                    // The longer side is capped at 800 px with the aspect ratio
                                    // kept. For example, 4000 by 3000 gives f 0.2 and 800 by 600.
                                    // Math.max keeps each side at least 1, so 10000 by 5 becomes
                                    // 800 by 1.
                                    float f = 800.0F / max;
                                    scaled = Bitmap.createScaledBitmap(decodeBitmap, Math.max((int) (decodeBitmap.getWidth() * f), 1), Math.max((int) (decodeBitmap.getHeight() * f), 1), true);
                                }
                                a3 = CommonUtils.decodeQrBitmap(scaled);
                                // If the scaled copy gives no code, the full-size bitmap is tried
                                // once more. This second try happens only when a scaled copy was
                                // made.
                                if (a3 == null && scaled != decodeBitmap) {
                                    a3 = CommonUtils.decodeQrBitmap(decodeBitmap);
                                }
                            }
                            scanResult = a3 == null ? QrCodeNotFound.INSTANCE : new QrCodeFound(a3);
                        }
                    } catch (Exception e2) {
                        CopyOnWriteArrayList logSinks = Quill.sinks;
                        LogLevel errorLevel = LogLevel.ERROR;
                        ArrayList errorSinks = Quill.sinksFor(errorLevel, "ScanCameraActivity");
                        if (!errorSinks.isEmpty()) {
                            Quill.dispatch(errorSinks, errorLevel, "ScanCameraActivity", e2, "Parse selected QR image failed.");
                        }
                        scanResult = QrImageError.INSTANCE;
                    }
                    return scanResult;
                case 12:
                    Object obj4 = this.value;
                    ResumeResultCheck.v(obj);
                    SplashActivity splashActivity = (SplashActivity) this.captured;
                    int i8 = SplashActivity.DEFAULT_INDEX;
                    // While the splash load is still active, the handle is kept on the activity
                    // for later use. Otherwise it goes to destroy. A value that is not a
                    // SplashAdHandle becomes null in both branches.
                    if (splashActivity.isSplashLoadActive()) {
                        if (obj4 instanceof SplashAdHandle) {
                            obj2 = obj4;
                        }
                        splashActivity.adHandle = (SplashAdHandle) obj2;
                    } else {
                        if (obj4 instanceof SplashAdHandle) {
                            obj2 = obj4;
                        }
                        SplashAdHandle splashAdHandle = (SplashAdHandle) obj2;
                        if (splashAdHandle != null) {
                            splashAdHandle.destroy();
                        }
                    }
                    return unit;
                case 13:
                    ResumeResultCheck.v(obj);
                    SplashActivity splashActivity2 = (SplashActivity) this.value;
                    Handler handler = splashActivity2.getHandler();
                    int i9 = SplashActivity.DEFAULT_INDEX;
                    // Does nothing once the splash load is no longer active.
                    if (splashActivity2.isSplashLoadActive()) {
                        Long l = (Long) this.captured;
                        splashActivity2.adReady.set(true);
                        handler.removeCallbacks(splashActivity2.getDelayedRunnable());
                        // A null delay counts as 5. For example, 3 gives (5 + 2) × 1000 = 7000 ms,
                        // and 10 gives 12000 ms.
                        long longValue = l != null ? l.longValue() : 5L;
                        // at least 5 seconds, plus a 2 second margin
                        long j3 = (longValue >= 5L ? longValue : 5L) + 2L;
                        DelayedRunnable runnable = splashActivity2.getExtendedTimeoutRunnable();
                        // The pending copy is removed before posting, so only one extended timeout
                        // is queued at a time.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, j3 * 1000L);
                    }
                    return unit;
                case 14:
                    kotlinx.coroutines.CoroutineScope viewLifecycleScope = (kotlinx.coroutines.CoroutineScope) this.value;
                    ResumeResultCheck.v(obj);
                    UserMineFragment userMineFragment = (UserMineFragment) this.captured;
                    // Starts collectors 5 and 6 in the view-lifecycle scope held in value.
                    CoroutineLauncher.launch(viewLifecycleScope, null, null, new UserMineCollector(userMineFragment, null, 5), 3);
                    CoroutineLauncher.launch(viewLifecycleScope, null, null, new UserMineCollector(userMineFragment, null, 6), 3);
                    return unit;
                case 15:
                    kotlinx.coroutines.CoroutineScope coroutineScope7 = (kotlinx.coroutines.CoroutineScope) this.value;
                    ResumeResultCheck.v(obj);
                    UserMineSettingsFragment userMineSettingsFragment = (UserMineSettingsFragment) this.captured;
                    // Starts lifecycle blocks 3 and 4 in the scope held in value.
                    CoroutineLauncher.launch(coroutineScope7, null, null, new LifecycleBlock(userMineSettingsFragment, null, 3), 3);
                    CoroutineLauncher.launch(coroutineScope7, null, null, new LifecycleBlock(userMineSettingsFragment, null, 4), 3);
                    return unit;
                default:
                    kotlinx.coroutines.CoroutineScope coroutineScope8 = (kotlinx.coroutines.CoroutineScope) this.value;
                    ResumeResultCheck.v(obj);
                    Application application = (Application) this.captured;
                    Object oaidResult;
                    try {
                        // Any Throwable from the query becomes a Result failure. It is logged at
                        // WARN, without the exception itself, only when a sink accepts that level,
                        // and the body still returns Unit.
                        HonorOaidQuery.i(application, new OaidCallback());
                        oaidResult = unit;
                    } catch (Throwable e) {
                        oaidResult = kotlin.ResultKt.createFailure(e);
                    }
                    if (ResultUtils.exceptionOrNull(oaidResult) != null) {
                        CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
                        LogLevel logLevel = LogLevel.WARN;
                        ArrayList d = Quill.sinksFor(logLevel, "YueOaidProvider");
                        if (!d.isEmpty()) {
                            Quill.dispatch(d, logLevel, "YueOaidProvider", null, "OAID collection failed.");
                        }
                    }
                    return unit;
            }
        } catch (Throwable undeclared) {
            // Rethrows the caught Throwable as it is, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Template constructor for scope-based kinds. value stays null until create fills it with the
     * receiver.
     */
    public StartupTaskContinuation(int i, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Argument order differs from the three-argument form: value first, captured second, kind
     * last.
     */
    public StartupTaskContinuation(Object obj, Object obj2, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.value = obj;
        this.captured = obj2;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
