/*
 * One class implements many callback interfaces, and the constructor's kind chooses the behavior
 * where several implementations share one method. It offers static throw helpers and loads images
 * with Glide, sized and center-cropped when both dimensions are given. It also redacts sensitive
 * fields from tracking records, names tracked actions and views, and returns lazily computed
 * values such as a gainmap workaround flag, adapter results and DNS helper strings. The only
 * instance state is kind, so each method depends only on its arguments and that number.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ft.sdk.ActionEventWrapper;
import com.ft.sdk.FTActionTrackingHandler;
import com.ft.sdk.FTViewActivityTrackingHandler;
import com.ft.sdk.FTViewFragmentTrackingHandler;
import com.ft.sdk.FragmentWrapper;
import com.ft.sdk.HandlerAction;
import com.ft.sdk.HandlerView;
import com.ft.sdk.LineDataModifier;
import com.ft.sdk.garble.utils.TrackLog;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.HTTPDNS;
import com.ss.mediakit.net.HTTPDNSHosts;
import com.velrilio.gdt.InterstitialAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Result;

public final class ProviderDispatcher implements LineDataModifier, FTViewActivityTrackingHandler, FTViewFragmentTrackingHandler, FTActionTrackingHandler, AVMDLLog.LogMessageSupplier, ImageLoader2, LogFactory.ILazyValue {
    public final int kind;

    public ProviderDispatcher(int i) {
        this.kind = i;
    }

    /**
     * None of the throw helpers returns normally, which is why callers such as
     * MotionSpec.fromAnimators follow a call with a return that is never reached.
     */
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The message is str, then obj, then i as a single char; e.g. (41, 5, "bad(") gives "bad(5)".
     */
    public static void throwWithDetail(int i, Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntime(Object obj, Object obj2) {
        // The leading "" makes this a string concatenation, so null arguments print as null; e.g.
        // (null, "x") gives "nullx".
        throw new RuntimeException("" + obj + obj2);
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    @Override // unnamed.ImageLoader2
    public final void load(ImageView imageView, Object obj, Integer num, Integer num2) {
        // Resizing happens only when both width and height are non-null; if either is missing,
        // ImageLoader.load is used with no size or crop.
        if (num != null && num2 != null) {
            // Unboxing cannot throw here because both values were checked for null above.
            int width = num;
            int height = num2;
            RequestManager manager = Glide.with(imageView);
            manager.getClass();
            RequestBuilder<Drawable> request = manager.asDrawable().load(obj).override(width, height);
            request.centerCrop().into(imageView);
        } else {
            ImageLoader.load(imageView, obj);
        }
    }

    @Override
    public final Object get_2() {
        // Kind selects the value; any kind not listed, including 0 and 2 to 13, falls through to
        // the last adapter call.
        switch (this.kind) {
            case 1: {
                boolean needsGainmapDecodeWorkaround = false;
                // The probe runs only on API level 34; every other level returns false without
                // creating any bitmaps.
                if (Build.VERSION.SDK_INT == 34) {
                    // A 1x1 ALPHA_8 bitmap is copied to the HARDWARE config, and a null copy sets
                    // the flag.
                    Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                    Bitmap copy = source.copy(Bitmap.Config.HARDWARE, false);
                    // The probe bitmaps are recycled so they hold no memory afterwards; the copy
                    // is recycled below only if it exists.
                    source.recycle();
                    if (copy == null) {
                        needsGainmapDecodeWorkaround = true;
                    }
                    // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is
                    // enabled for this tag.
                    if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                        TrackLog.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsGainmapDecodeWorkaround);
                    }
                    if (copy != null) {
                        copy.recycle();
                    }
                }
                return needsGainmapDecodeWorkaround;
            }
            case 14:
                return InterstitialAdAdapter.n();
            case 15:
                return com.velrilio.gromore.InterstitialAdAdapter.n();
            case 16:
                return InterstitialAdAdapter.y();
            case 17:
                return com.velrilio.gromore.InterstitialAdAdapter.A();
            case 18:
                return com.velrilio.csj.InterstitialAdAdapter.u();
            case 19:
                return InterstitialAdAdapter.l();
            case 20:
                return com.velrilio.gromore.InterstitialAdAdapter.z();
            case 21:
                return InterstitialAdAdapter.q();
            case 22:
                return com.velrilio.gromore.InterstitialAdAdapter.l();
            case 23:
                return com.velrilio.csj.InterstitialAdAdapter.l();
            case 24:
                return InterstitialAdAdapter.t();
            case 25:
                return com.velrilio.gromore.InterstitialAdAdapter.u();
            case 26:
                return InterstitialAdAdapter.s();
            case 27:
                return com.velrilio.csj.InterstitialAdAdapter.t();
            case 28:
                return com.velrilio.gromore.InterstitialAdAdapter.y();
            default:
                return com.velrilio.csj.InterstitialAdAdapter.r();
        }
    }

    @Override // com.ft.sdk.LineDataModifier
    public final Map modify(String type, HashMap hashMap) {
        // Calling getClass on the arguments makes a null type or map fail at once with
        // NullPointerException.
        type.getClass();
        hashMap.getClass();
        Set set = RumUtils.SAFE_VALUES;
        // LinkedHashMap keeps the input's iteration order in the output.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Web-view mode applies only when the value's string form is exactly "true"; a missing key
        // gives "null", which means false.
        boolean isWebView = String.valueOf(hashMap.get("is_web_view")).equals("true");
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Content and message go to the else branch; every other key is tested against the
            // rules below in order, and the first matching rule decides its value.
            if (!Intrinsics.areEqual(key, "content") && !Intrinsics.areEqual(key, "message")) {
                // Keys ending in url_query lose their value entirely, while keys ending in _url
                // and view_referrer keep a URL masked by RumUtils.maskUrl.
                if (StringsKt.endsWith(key, "url_query", false)) {
                    linkedHashMap.put(key, "[redacted]");
                } else if (StringsKt.endsWith(key, "_url", false)) {
                    linkedHashMap.put(key, RumUtils.maskUrl(value.toString()));
                } else if (key.equals("view_referrer")) {
                    linkedHashMap.put(key, RumUtils.maskUrl(value.toString()));
                } else if (StringsKt.contains(key, "url_path", false) || StringsKt.startsWith(key, "view_path", false)) {
                    linkedHashMap.put(key, RumUtils.PATH_PATTERN.replace(value.toString(), "[redacted]"));
                } else if (isWebView && ArraysKt.toSet(new String[]{"view_name", "action_name", "action_target_name", "error_stack"}).contains(key)) {
                    linkedHashMap.put(key, "[redacted]");
                } else if (key.equals("request_header") || key.equals("response_header") || key.equals("error_message") || key.equals("user_name") || key.equals("user_email") || key.equals("long_task_stack")) {
                    linkedHashMap.put(key, "[redacted]");
                } else if (key.equals("error_stack")) {
                    if (type.equals("resource")) {
                        linkedHashMap.put(key, "[redacted]");
                    } else {
                        String masked = RumUtils.maskText(value.toString());
                        if (masked.length() == 0) {
                            masked = "[redacted]";
                        }
                        linkedHashMap.put(key, masked);
                    }
                }
            } else {
                String masked;
                // In web-view records, a content or message value listed in SAFE_VALUES is kept as
                // is; any other value is masked, and an empty result becomes [redacted].
                if (isWebView && RumUtils.SAFE_VALUES.contains(value.toString())) {
                    masked = value.toString();
                } else {
                    masked = RumUtils.maskText(value.toString());
                    if (masked.length() == 0) {
                        masked = "[redacted]";
                    }
                }
                linkedHashMap.put(key, masked);
            }
        }
        // A key that matches no rule is never copied, so fields the rules do not recognise are
        // dropped from the returned record.
        return linkedHashMap;
    }

    @Override // com.ft.sdk.FTActionTrackingHandler
    public final HandlerAction resolveHandlerAction(ActionEventWrapper actionEventWrapper) {
        Object entryName;
        Object source = actionEventWrapper.getSource();
        String name = null;
        // Only a View source can supply a resource name; any other source uses the name of its
        // source type.
        View view = source instanceof View ? (View) source : null;
        if (view != null) {
            Object fallback = null;
            // Looking up the entry name throws for a view with no matching resource id; the
            // failure becomes null, which falls back to the source type name.
            try {
                entryName = view.getResources().getResourceEntryName(view.getId());
            } catch (Throwable th) {
                entryName = ResultKt.createFailure(th);
            }
            if (entryName instanceof Result.Failure) {
                entryName = fallback;
            }
            String str = (String) entryName;
            if (str != null) {
                name = str;
            } else {
                name = actionEventWrapper.getSourceType().name();
            }
        } else {
            name = actionEventWrapper.getSourceType().name();
        }
        return new HandlerAction(name);
    }

    @Override // com.ft.sdk.FTViewActivityTrackingHandler
    public final HandlerView resolveHandlerView(Activity activity) {
        // Activities are named by their simple class name, e.g. an instance of MainActivity yields
        // MainActivity.
        return new HandlerView(activity.getClass().getSimpleName());
    }

    @Override // com.ft.sdk.FTViewFragmentTrackingHandler
    public final HandlerView resolveHandlerView(FragmentWrapper fragmentWrapper) {
        return new HandlerView(fragmentWrapper.getSimpleClassName());
    }

    @Override
    public final String get() {
        // Kinds 7, 8 and 9 pick specific getters; every other kind returns HTTPDNSHosts.d().
        switch (this.kind) {
            case 7:
                return HTTPDNS.d();
            case 8:
                return HTTPDNS.e();
            case 9:
                return HTTPDNSHosts.e();
            default:
                return HTTPDNSHosts.d();
        }
    }
}
