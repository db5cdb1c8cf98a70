package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.ActivityCompat;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.work.ListenableFutureKt;

import com.meishu.sdk.meishu_ad.w$h;
import com.sigmob.sdk.base.common.z;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.ClickCommon;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSInfo;
import com.ss.mediakit.net.IPCache;
import com.velrilio.csj.AdapterProxy;
import com.velrilio.sdk.common.function.Callback;
import com.velrilio.sdk.common.function.Result;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.ReflectionUtil;
import com.velrilio.sdk.host.PluginManager;
import com.velrilio.sdk.release.PluginResources;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * One object serving many callback interfaces. kind picks the branch, and first, second and third
 * must hold the types that branch casts them to, or a ClassCastException is thrown when the
 * callback fires.
 */
public final class MultiCallback implements LogFactory.ILazyValue, ActivityResultCallback, CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, AVMDLLog.LogMessageSupplier, Callback, com.sigmob.sdk.base.common.ad.a_2, com.meishu.sdk.core.utils.a1.a_2, com.meishu.sdk.meishu_ad.splash.n.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Permission form: always kind 1. The String array is not stored; the result check reads
     * RequiredPermissions.permissions instead.
     */
    public MultiCallback(DismissCallback dismissCallback, String[] strArr, Function1 function1, ComponentActivity componentActivity) {
        this.kind = 1;
        this.first = dismissCallback;
        this.second = function1;
        this.third = componentActivity;
    }

    @Override
    public final void a(boolean z) {
        com.meishu.sdk.core.webview.k.b((com.meishu.sdk.core.webview.k) this.first, (boolean[]) this.second, (com.meishu.sdk.core.utils.x0) this.third, z);
    }

    /**
     * Only kinds 2 and 5 have their own branches; every other kind, including 1, falls into
     * default.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            default:
                return ListenableFutureKt.b((CoroutineContext) obj3, (CoroutineStart) obj2, (Function2) obj, completer);
            case 2:
                return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) obj3, (DynamicRange) obj2, (ShaderProvider) obj, completer);
            case 5:
                return ListenableFutureKt.d((Executor) obj3, (String) obj2, (Function0) obj, completer);
        }
    }

    /**
     * Kinds 0, 8 and 9 have branches; any other kind casts first to PluginResources.
     */
    @Override
    public final Object get_2() {
        switch (this.kind) {
            case 0:
                return AdapterProxy.c((Double) this.first, (String) this.second, (String) this.third);
            case 8:
                // Kind 8 passes first as a Class, while kind 9 passes it as a plain object.
                return ReflectionUtil.a((Class) this.first, (String) this.second, this.third);
            case 9:
                return ReflectionUtil.a(this.first, (String) this.second, this.third);
            default:
                return ((PluginResources) this.first).identifierErrorMessage((String) this.second, (String) this.third);
        }
    }

    /**
     * Receives a map from permission name to grant result. A non-null launcher held in
     * dismissCallback.value is unregistered before the result is judged.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        DismissCallback dismissCallback = (DismissCallback) this.first;
        Function1 function1 = (Function1) this.second;
        ComponentActivity componentActivity = (ComponentActivity) this.third;
        Map map = (Map) obj;
        // Throws NullPointerException if the result map is null.
        map.getClass();
        ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) dismissCallback.value;
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
        }
        boolean z = false;
        int i = 0;
        // GRANTED only when the first two permissions both map to Boolean.TRUE; a missing entry
        // counts as not granted. The bound 2 needs at least two entries in the array.
        while (true) {
            if (i >= 2) {
                z = true;
                break;
            }
            String[] strArr = RequiredPermissions.permissions;
            if (!ObjectUtils.areEqual(map.get(strArr[i]), Boolean.TRUE)) {
                break;
            } else {
                i++;
            }
        }
        if (z) {
            function1.invoke(PermissionState.GRANTED);
            return;
        }
        // Otherwise DENIED, unless some permission came back FALSE with no rationale to show; the
        // first such entry makes it PERMANENTLY_DENIED.
        PermissionState permissionState = PermissionState.DENIED;
        int i2 = 0;
        while (true) {
            if (i2 >= 2) {
                break;
            }
            String[] strArr2 = RequiredPermissions.permissions;
            if (!ObjectUtils.areEqual(map.get(strArr2[i2]), Boolean.FALSE) || ActivityCompat.shouldShowRequestPermissionRationale(componentActivity, strArr2[i2])) {
                i2++;
            } else {
                permissionState = PermissionState.PERMANENTLY_DENIED;
                break;
            }
        }
        function1.invoke(permissionState);
    }

    /**
     * Kinds 11 and 14 read a String from second and the ad unit from first, matching the layout of
     * the (int, String, Object, Object) constructor.
     */
    @Override
    public final void onAddExtra(Object obj) {
        switch (this.kind) {
            case 11:
                com.sigmob.sdk.nova.manager.b.b((String) this.second, (BaseAdUnit) this.first, (Map) this.third, obj);
                return;
            case 12:
                com.sigmob.sdk.manager.b.c((com.sigmob.sdk.manager.b) this.first, (List) this.second, (BaseAdUnit) this.third, obj);
                return;
            case 13:
                com.sigmob.sdk.nativead.b.a((com.sigmob.sdk.nativead.b) this.first, (String) this.second, (String) this.third, obj);
                return;
            case 14:
                com.sigmob.sdk.manager.f.b((String) this.second, (BaseAdUnit) this.first, (String) this.third, obj);
                return;
            case 16:
                com.sigmob.sdk.base.n.a((com.sigmob.sdk.base.n) this.first, (String) this.second, (z) this.third, obj);
                return;
            default:
                com.sigmob.sdk.mraid2.s.q((BaseAdUnit) this.first, (ClickCommon) this.second, (JSONObject) this.third, obj);
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.first, (Transition) this.second, (Runnable) this.third);
    }

    @Override
    public final void onDisplayTempRes(boolean z) {
        w$h.a((w$h) this.first, (com.meishu.sdk.meishu_ad.splash.d) this.second, (com.meishu.sdk.core.bquery.i) this.third, z);
    }

    @Override
    public final void onDone() {
        ((PluginManager) this.first).b((Context) this.second, (Result) this.third);
    }

    /**
     * The String always lands in second; the two objects go to first and third.
     */
    public MultiCallback(int i, String str, Object obj, Object obj2) {
        this.kind = i;
        this.second = str;
        this.first = obj;
        this.third = obj2;
    }

    public MultiCallback(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final String get() {
        return IPCache.b((String) this.second, (AVMDLDNSInfo) this.first, (AVMDLDNSInfo) this.third);
    }
}
