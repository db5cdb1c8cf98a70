package unnamed;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The web page's media-selection bridge: one selection at a time (busy), its read permissions asked
 * through launcher, then the gallery; the picked items are encoded off the main thread (ActionRunnable kind 4).
 */
public final class ActivityLifecycleHandler implements BridgeModule {
    public static final ThreadPoolExecutor executor;

    public final BrivelixWebActivity activity;
    public final AtomicBoolean busy;
    public final MediaSelectHandler handler;
    public final ActivityResultLauncher<String[]> launcher;
    public volatile PendingSelectMedia pending;

    static {
        // One worker: the selections are encoded one at a time; the thread ends after 30 s idle.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public ActivityLifecycleHandler(BrivelixWebActivity activity) {
        this.activity = activity;
        this.busy = new AtomicBoolean(false);
        this.handler = new MediaSelectHandler(this);
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this.handler);
    }

    @Override
    public final void register(NetworkBridge bridge) {
        NetworkBridge.registerBridgeMethod(bridge, "selectMedia", "1.2.0", this.handler, 9);
    }

    /** The read permissions the request's media types need on this SDK level. */
    public static String[] permissionsFor(WebSelectMediaRequest request) {
        boolean images = request.chooseMode != SelectMimeType.TYPE_VIDEO;
        boolean videos = request.chooseMode != SelectMimeType.TYPE_IMAGE;
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            if (images) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            }
            if (videos) {
                permissions.add("android.permission.READ_MEDIA_VIDEO");
            }
            if (Build.VERSION.SDK_INT >= 34) {
                permissions.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            }
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        return permissions.toArray(new String[0]);
    }

    /** Opens the gallery for the pending request; the picked items go to the page, a cancel fails the call. */
    public final void startSelection(PendingSelectMedia pending) {
        WebSelectMediaRequest request = pending.request;
        if (pending.context.activity.isFinishing() || pending.context.activity.isDestroyed()) {
            WebBridgeCallback.fail(pending.callback, "web container unavailable");
            reset();
            return;
        }
        try {
            PictureSelector.create(pending.context.activity)
                    .openGallery(request.chooseMode)
                    .setImageEngine(PickerEngine.INSTANCE)
                    .setSelectionMode(request.mode)
                    .setMaxSelectNum(request.maxSelectNum)
                    .isGif(request.isGif)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            executor.execute(new ActionRunnable(ActivityLifecycleHandler.this, pending.context,
                                    result != null ? result : new ArrayList<LocalMedia>(), pending.callback, 4));
                        }

                        @Override
                        public void onCancel() {
                            WebBridgeCallback.fail(pending.callback, "select media cancelled");
                            reset();
                        }
                    });
        } catch (Throwable e) {
            WebBridgeCallback.fail(pending.callback, "select media failed");
            reset();
        }
    }

    /** Ends the running selection, so the next call may start. */
    public final void reset() {
        this.pending = null;
        this.busy.set(false);
    }

    /** Called by the encoding task when it is done. */
    public final void release() {
        reset();
    }
}
