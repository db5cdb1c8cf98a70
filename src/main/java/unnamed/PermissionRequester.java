/*
 * Serves runtime permission requests for one web activity, both from native callers and from web
 * pages asking for camera or microphone. Requests that need a prompt join pendingCallbacks, and
 * launchPending allows one system dialog at a time. Callers arriving while a dialog is open wait
 * for that same outcome, even if they asked for other permissions. flushCallbacks answers every
 * waiting caller at once; it runs when launching fails and when the activity is destroyed.
 */
package unnamed;

import kotlin.Result.Failure;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PermissionRequester implements PermissionHandler, DefaultLifecycleObserver {
    public final BrivelixWebActivity activity;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public final ArrayList pendingCallbacks;

    /**
     * True from launch until flushCallbacks runs; while set, new callers are queued without a new
     * launch.
     */
    public boolean launchPending;

    /**
     * 构造函数
     * @param activity 外部传入的Activity
     */
    public PermissionRequester(BrivelixWebActivity activity) {
        // The launcher is registered during construction, which the Activity Result API allows
        // only before the activity reaches STARTED. The instance also observes the lifecycle so
        // that onDestroy can answer waiting callers.
        super();
        this.activity = activity;
        this.pendingCallbacks = new ArrayList();
        this.permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultHandler(this, 4));
        activity.getLifecycle().addObserver(this);
    }

    /**
     * A different, finishing or destroyed activity is answered false at once, without being
     * queued.
     */
    @Override
    public final void requestPermissions(Activity activity, String[] permissions, LocationResultCallback calldBack) {
        // 检查 activity 是否是有效的、未销毁的 Activity
        if (activity != this.activity || ((ComponentActivity) activity).isFinishing() || ((ComponentActivity) activity).isDestroyed()) {
            calldBack.invoke(Boolean.FALSE);
            return;
        }

        // 检查权限是否已经被授予
        for (String perm : permissions) {
            int checkResult = ContextCompat.checkSelfPermission(activity, perm);
            if (checkResult == PackageManager.PERMISSION_GRANTED) {
                calldBack.invoke(Boolean.TRUE);
                return;
            }
        }

        // 添加回调到等待队列
        pendingCallbacks.add(calldBack);

        // 如果当前没有正在进行的权限请求，则启动权限请求
        if (!launchPending) {
            // The callback is queued before launching, so a failed launch still answers it through
            // flushCallbacks.
            launchPending = true;
            Object launchResult;
            try {
                permissionLauncher.launch(permissions);
                launchResult = Unit.INSTANCE;
            } catch (Throwable throwable) {
                launchResult = new Failure(throwable);
            }
            // 处理启动异常
            if (ResultUtils.exceptionOrNull(launchResult) != null) {
                flushCallbacks(false);
            }
        }
    }

    /**
     * A page's own request (camera, microphone): the matching runtime permissions are asked first,
     * then the page's request is granted, or denied when they are refused.
     */
    @Override
    public final void handleWebPermission(BrivelixWebActivity activity, PermissionRequest request) {
        String[] resources = request.getResources();
        ArrayList<String> permissions = new ArrayList<>();
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        if (activity != this.activity || activity.isFinishing() || activity.isDestroyed() || permissions.isEmpty()) {
            request.deny();
            return;
        }
        // On true the answer grants the page's full resource list as it was requested; on false it
        // denies.
        Function1<Boolean, Unit> answer = granted -> {
            if (granted) {
                request.grant(resources);
            } else {
                request.deny();
            }
            return Unit.INSTANCE;
        };
        // The page is granted at once only when every mapped permission is already held; otherwise
        // it joins the same queue as native requests.
        boolean allGranted = true;
        for (String perm : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            answer.invoke(Boolean.TRUE);
            return;
        }
        pendingCallbacks.add(answer);
        if (!launchPending) {
            launchPending = true;
            try {
                permissionLauncher.launch(permissions.toArray(new String[0]));
            } catch (Throwable throwable) {
                flushCallbacks(false);
            }
        }
    }

    /**
     * The queue is copied and cleared, and launchPending is reset, before any callback runs. A
     * callback may therefore start a new request, which lands in the fresh queue instead of this
     * batch.
     */
    public final void flushCallbacks(boolean granted) {
        // 复制当前等待的回调列表，并清空队列
        Iterable callbacks = CollectionUtils.toList(this.pendingCallbacks);
        this.pendingCallbacks.clear();
        this.launchPending = false;

        // 依次通知所有等待的回调
        for (Function1 callback : (Iterable<Function1>) callbacks) {
            callback.invoke(granted);
        }
    }

    /**
     * 权限申请的销毁
     * @param lifecycleOwner LifecycleOwner
     */
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // The owner must be non-null. Waiting callers are answered false before the observer is
        // removed.
        lifecycleOwner.getClass();
        flushCallbacks(false);
        lifecycleOwner.getLifecycle().removeObserver(this);
    }
}
