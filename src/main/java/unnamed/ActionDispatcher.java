package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserListener;
import com.ss.mediakit.net.CustomHTTPDNS;
import com.ss.mediakit.net.LocalDNS;
import com.velrilio.gdt.GdtDownloadDialog;
import com.velrilio.sdk.common.function.BiConsumer;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.ReflectionUtil;
import com.velrilio.sdk.release.PluginResources;
import com.youth.banner.listener.OnBannerListener;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;

/**
 * 动作分发器
 */
public final class ActionDispatcher implements AVMDLLog.LogMessageSupplier, CallbackToFutureAdapter.Resolver,
        Config.OptionMatcher, BiConsumer, CancellationSignal.OnCancelListener, ButtonAction,
        LogFactory.ILazyValue, OnBannerListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * One class serves many callback interfaces. kind picks which call a method forwards to, and
     * owner and argument are cast to the types that kind expects. A kind paired with the wrong
     * objects fails with ClassCastException.
     */
    public final int kind;

    public final Object owner;

    public final Object argument;

    public ActionDispatcher(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Banner clicks forward only when the clicked data is a RecommendItem. Null or other data is
     * ignored.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) this.owner;
        HomeItem item = (HomeItem) this.argument;
        RecommendItem recommendItem;
        if (data instanceof RecommendItem) {
            recommendItem = (RecommendItem) data;
        } else {
            recommendItem = null;
        }
        if (recommendItem == null) {
            return;
        }
        viewHolder.onItemLongClick.invoke(item, recommendItem);
    }

    // The content tab's load-type observer (a refresh load settles the pulled header or refreshes the tab):
    // created nowhere; LoadTypeObserver, LoadType, ContentBinding, ContentUiState exist nowhere; left out

    // The ad SDK's own lambda (its concurrent-map merge), left out: no project file creates its kind.
    @Override
    public void accept(Object accumulator, Object value) {
        throw new IllegalStateException("ActionDispatcher kind " + kind);
    }

    // Kinds 1, 11, 16, 21 and the rest: CameraX's own lambdas (CameraX, InternalImageProcessor,
    // ProcessCameraProvider, SurfaceRequest, VideoCapture), left out: no project file creates their kinds.
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        throw new IllegalStateException("ActionDispatcher kind " + kind);
    }

    @Override
    public void onClick(Object dialog, View view) {
        StoreSearchDialog searchDialog = (StoreSearchDialog) this.owner;
        UserMineStoreSearchItem item = (UserMineStoreSearchItem) this.argument;
        ((CenterAlertDialog) dialog).dismiss();
        Job job = searchDialog.getConfirmBindJob();
        // Ignore repeated clicks while a previous request is still running.
        if (job != null && job.isActive()) {
            return;
        }
        // The job is stored so the active check above can drop clicks until it finishes.
        searchDialog.setConfirmBindJob(CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(searchDialog), null, null,
                new DialogCoroutineBlock(searchDialog, item, null, 3), 3));
    }

    @Override
    public Object get_2() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 8:
                return GdtDownloadDialog.a((GdtDownloadDialog) owner, (Exception) argument);
            case 17:
                return ReflectionUtil.a(owner, (String) argument);
            case 20:
                return ((PluginResources) owner).valueErrorMessage((String) argument);
            // Kinds 12, 15, 18, 19, 25 to 28 and the rest: the ad SDK's own log lambdas (plugin
            // loader, reward adapters, ad view), left out: no project file creates their kinds.
            default:
                throw new IllegalStateException("ActionDispatcher kind " + kind);
        }
    }

    // AndroidX fragment's own lambda (DefaultSpecialEffectsController), left out: no project file
    // creates its kind.
    @Override
    public void onCancel() {
        throw new IllegalStateException("ActionDispatcher kind " + kind);
    }

    // The ad SDK web page's download callback and its overlay click callback (the SDK's own lambdas)
    // are left out: no project file creates their kinds.

    // CameraX's own lambda (CaptureRequestOptions.Builder), left out: no project file creates its kind.
    @Override
    public boolean onOptionMatched(Config.Option option) {
        throw new IllegalStateException("ActionDispatcher kind " + kind);
    }

    @Override
    public void onRefresh() {
        UserMineFragment fragment = (UserMineFragment) this.owner;
        FragmentUserMineBinding binding = (FragmentUserMineBinding) this.argument;
        // A refresh needs a current user and a logged-in account. Otherwise the spinner is stopped
        // right away, so it does not keep spinning with no load behind it.
        if (UserSession.getCurrentUser() != null && UserSession.isLoggedIn()) {
            MineViewModel viewModel = fragment.viewModel;
            // An unset viewModel throws an uninitialized-property error instead of being skipped.
            if (viewModel == null) {
                KotlinChecks.throwUninitialized("viewModel");
                throw null;
            }
            viewModel.onAction(MineAction.Refresh.INSTANCE);
            return;
        }
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Same as the main constructor, for callers whose argument is a String.
     */
    public ActionDispatcher(int kind, Object owner, String argument) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public String get() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        // Kinds other than 0 and 4 go to LocalDNS, with argument read as an Exception.
        switch (kind) {
            case 0:
                return AVMDLDNSParser.S((AVMDLDNSParserListener) owner, (String) argument);
            case 4:
                return CustomHTTPDNS.a((CustomHTTPDNS) owner, (Exception) argument);
            default:
                return LocalDNS.a((LocalDNS) owner, (Exception) argument);
        }
    }
}
