/*
 * Abstract base screen for the scale feature. It enables edge-to-edge drawing, inflates a
 * subclass-provided view binding, styles the toolbar if the layout has one and then hands the
 * binding back to the subclass. onCreate fixes the order: theme overlay and edge-to-edge before
 * super.onCreate, then binding, toolbar styling and the insets listener, and onBindingReady last.
 * The binding and the loading dialog are the shared state. The toolbar helpers find their views by
 * tag, so repeated calls reuse existing views instead of adding new ones.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.ft.sdk.garble.utils.TrackLog;
import com.wh.yuyabo.R;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Reflection;

/**
 * 物联秤 Activity 基类。
 *
 * <p>提供的基础能力：
 * <ul>
 *   <li>ViewBinding 生命周期管理（inflate / 绑定 / 释放）；</li>
 *   <li>沉浸式边到边（{@code edgeToEdge}）与 Toolbar 初始化；</li>
 *   <li>Dialog 的显示与销毁；</li>
 *   <li>带路径校验的路由跳转（依赖 {@link AsterManager} 初始化）。</li>
 * </ul>
 *
 * <p>子类必须实现：
 * <ul>
 *   <li>{@link #inflateBinding(LayoutInflater)} —— 设置页面布局；</li>
 *   <li>{@link #onBindingReady(ViewBinding, Bundle)} —— 绑定完成后初始化视图。</li>
 * </ul>
 */
public abstract class IotScaleActivity extends BaseEdgeToEdgeActivity2 {

    /**
     * ViewBinding 引用，由子类 {@link #inflateBinding(LayoutInflater)} 返回。
     * <p>在 {@link #onDestroy()} 中置空释放。
     */
    public ViewBinding binding;

    /**
     * 当前正在展示的 Dialog，用于排他控制和生命周期释放。
     */
    public LoadingDialog loadingDialog;

    /** 由子类实现：绑定完成后初始化视图、数据观察等。 */
    public abstract void onBindingReady(ViewBinding binding, Bundle savedInstanceState);

    /** 由子类实现：在 {@link #onCreate(Bundle)} 时调用，负责 inflate 出 ViewBinding。 */
    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    /**
     * Resolves the view model lazily from the store, factory and extras suppliers built around
     * this activity; nothing is created until getViewModel is first called.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ViewModel.class),
            new ComponentStoreOrExtrasGetter(this, 0),
            new ViewModelFactoryProvider(this),
            new ComponentStoreOrExtrasGetter(this, 1)
    );

    /** 设置条目视图中 tv_title 的文本。 */
    public static void setItemTitle(View view, int titleResId) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(titleResId);
    }

    /** 设置条目视图中 tv_value 的文本。 */
    public static void setItemValue(View view, String value) {
        ((TextView) view.findViewById(R.id.tv_value)).setText(value);
    }

    /**
     * The first call creates or fetches the view model through the lazy, and later calls return
     * the same instance.
     */
    public final ViewModel getViewModel() {
        return (ViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 切换到 IotScale 主题，参与 edge-to-edge 流程
        getTheme().applyStyle(R.style.ThemeOverlay_Brivelix_IotScale, true);

        // The theme overlay and edge-to-edge setup both run before super.onCreate and
        // setContentView, so the window and the views created later already use them. Both system
        // bars get a transparent light style.
        SystemBarStyle transparentStyle = SystemBarStyle.Companion.light(
                Color.TRANSPARENT, Color.TRANSPARENT
        );
        EdgeToEdge.enable(this, transparentStyle, transparentStyle);

        super.onCreate(savedInstanceState);
        // The coroutine is tied to this activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null, null,
                new LifecycleCallback(2, null, 1),
                3
        );

        // The field must be assigned before getBinding is called on the next line; otherwise that
        // call would report the uninitialized-binding state.
        binding = inflateBinding(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // The toolbar is optional. Layouts without a view of this id skip all toolbar styling, and
        // later toolbar helpers simply return.
        Toolbar toolbar = getBinding().getRoot().findViewById(R.id.toolbar);

        if (toolbar != null) {
            // The built-in title and subtitle are cleared because a centered title view is added
            // below instead.
            toolbar.setTitle("");
            toolbar.setSubtitle("");

            TypedArray toolbarArray = obtainStyledAttributes(
                    new int[]{R.attr.iotScaleToolbarBackgroundColor}
            );
            // The background comes from the theme attribute and falls back to the common
            // background color when the theme does not define it. The typed array is recycled
            // right after reading.
            toolbar.setBackgroundColor(
                    toolbarArray.getColor(0, ContextCompat.getColor(this, R.color.bg_comm))
            );
            toolbarArray.recycle();
            toolbar.setMinimumHeight(
                    getResources().getDimensionPixelSize(R.dimen.iot_scale_toolbar_height)
            );
            toolbar.setContentInsetsRelative(0, 0);
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setNavigationIcon(R.drawable.iot_scale_ic_nav_back);
            toolbar.setNavigationContentDescription(
                    getString(R.string.iot_scale_nav_back_desc)
            );
            toolbar.setNavigationOnClickListener(new ClickHandler3(this, 7));

            ViewGroup.LayoutParams toolbarParams = toolbar.getLayoutParams();
            if (toolbarParams != null) {
                int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.iot_scale_toolbar_height);
                // Layout params are reassigned only when the height differs, which avoids an extra
                // layout request when the layout already has the right height.
                if (toolbarParams.height != toolbarHeight) {
                    toolbarParams.height = toolbarHeight;
                    toolbar.setLayoutParams(toolbarParams);
                }
            }

            // The tag check ensures only one title view is added to the toolbar; setToolbarTitle
            // later finds this view by the same tag.
            if (toolbar.findViewWithTag("iot_scale_toolbar_title") == null) {
                TextView toolbarTitleView = new TextView(this);
                toolbarTitleView.setTag("iot_scale_toolbar_title");
                toolbarTitleView.setGravity(Gravity.CENTER);
                toolbarTitleView.setIncludeFontPadding(false);
                toolbarTitleView.setTextColor(ContextCompat.getColor(this, R.color.black));
                toolbarTitleView.setTextSize(17f);

                TypedArray titleAppearanceArray = obtainStyledAttributes(
                        new int[]{R.attr.iotScaleToolbarTitleTextAppearance}
                );
                int appearanceResId = titleAppearanceArray.getResourceId(
                        0,
                        R.style.IotScale_ToolbarTitle
                );
                // The text appearance comes from the theme attribute, or the default title style,
                // and is applied after the explicit color and size, so values it defines take
                // precedence over them.
                toolbarTitleView.setTextAppearance(appearanceResId);
                titleAppearanceArray.recycle();

                toolbar.addView(
                        toolbarTitleView,
                        new Toolbar.LayoutParams(
                                Toolbar.LayoutParams.WRAP_CONTENT,
                                Toolbar.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER
                        )
                );
            }
        }

        // 记录根布局与 Toolbar 的初始 padding，交由 insets 监听器按系统栏调整
        View rootView = getBinding().getRoot();
        // The toolbar is looked up again for the insets listener and may be null. In that case its
        // padding values are recorded as zero.
        Toolbar toolbar2 = rootView.findViewById(R.id.toolbar);
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.iot_scale_toolbar_height);
        // The original paddings are captured once, here, and passed to the listener. The toolbar's
        // top padding is not captured.
        final int toolbarInitialLeftPadding = toolbar2 != null ? toolbar2.getPaddingLeft() : 0;
        final int toolbarInitialRightPadding = toolbar2 != null ? toolbar2.getPaddingRight() : 0;
        final int toolbarInitialBottomPadding = toolbar2 != null ? toolbar2.getPaddingBottom() : 0;
        final int rootInitialLeftPadding = rootView.getPaddingLeft();
        final int rootInitialTopPadding = rootView.getPaddingTop();
        final int rootInitialRightPadding = rootView.getPaddingRight();
        final int rootInitialBottomPadding = rootView.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(
                rootView,
                new InsetsPaddingListener2(
                        rootInitialLeftPadding,
                        rootInitialTopPadding,
                        rootInitialRightPadding,
                        rootInitialBottomPadding,
                        toolbar2,
                        toolbarInitialLeftPadding,
                        toolbarInitialRightPadding,
                        toolbarInitialBottomPadding,
                        toolbarHeight
                )
        );
        // Requests a fresh insets dispatch so the newly set listener runs even if insets were
        // already applied to the root.
        ViewCompat.requestApplyInsets(rootView);

        // Called last, after binding, toolbar and insets are set up, so subclasses can rely on all
        // of them.
        onBindingReady(getBinding(), savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a destroyed
        // window. The binding is cleared afterwards, so any later getBinding call reports the
        // uninitialized state.
        dismissLoadingDialog();
        super.onDestroy();
        binding = null;
    }

    /** 获取当前 Activity 的 Toolbar（如已绑定）。 */
    public final Toolbar getToolbar() {
        // Reads the field directly instead of calling getBinding, so it returns null rather than
        // failing before onCreate or after onDestroy.
        ViewBinding activityBinding = binding;
        if (activityBinding == null) {
            return null;
        }
        return activityBinding.getRoot().findViewById(R.id.toolbar);
    }

    /** 更新 Toolbar 标题文本。 */
    public final void setToolbarTitle(int titleResId) {
        // The string is resolved even when there is no toolbar. Nothing changes if the toolbar or
        // its tagged title view is missing, for example when onCreate found no toolbar.
        String title = getString(titleResId);
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }

        TextView toolbarTitleView = toolbar.findViewWithTag("iot_scale_toolbar_title");
        if (toolbarTitleView != null) {
            toolbarTitleView.setText(title);
        }
    }

    /**
     * 在右侧添加文本按钮（幂等，重复调用只更新文本/颜色/可见性/点击）。
     */
    public final void addToolbarRightText(int textResId, Function0 listener, int colorResId) {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }

        TextView rightTextView = toolbar.findViewWithTag("iot_scale_toolbar_right_text");
        if (rightTextView == null) {
            rightTextView = new TextView(this);
            rightTextView.setTag("iot_scale_toolbar_right_text");
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setIncludeFontPadding(false);
            rightTextView.setTextSize(14f);
            // Converts 16dp to pixels, rounding by adding 0.5 before truncating; at density 2.0
            // this gives 32 pixels on each side.
            int density16 = (int) (getResources().getDisplayMetrics().density * 16f + 0.5f);
            rightTextView.setPadding(density16, 0, density16, 0);

            toolbar.addView(
                    rightTextView,
                    new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, 8388629));
        }

        rightTextView.setText(textResId);
        rightTextView.setTextColor(ContextCompat.getColor(this, colorResId));
        rightTextView.setVisibility(View.VISIBLE);
        // Each call installs a new tracked listener that wraps the given function, replacing any
        // listener set by an earlier call.
        rightTextView.setOnClickListener(
                new TrackedClickListener(listener, 2)
        );
    }

    /**
     * 通过路由容器跳转到指定路径；路径不合法时记录错误日志。
     *
     * @param routePath 目标路由路径
     */
    public final void navigateToRoute(String routePath) {
        // Without Aster.container, nothing is navigated and failState is reported.
        if (Aster.container != null) {
            String invalidRoutePathMessage = null;
            // A path that fails the pattern check gets a detailed message logged, but navigation
            // is still attempted with the flag set to false.
            if (!RoutePattern.pathPattern.matches(routePath)) {
                invalidRoutePathMessage = StringHelper.concatThree("Invalid route path '",
                        routePath,
                        "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
            }
            // True only when the path matched the route pattern.
            boolean isRouteMapRegistered = invalidRoutePathMessage == null;
            if (invalidRoutePathMessage != null) {
                TrackLog.e("Aster", invalidRoutePathMessage);
            }
            new RouteRequest(
                    routePath,
                    isRouteMapRegistered
            ).navigate(this);
        } else {
            AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
        }
    }

    /** 显示 Dialog（幂等）。Activity 已 finish / destroy 时静默返回。 */
    public final void showLoadingDialog() {
        LoadingDialog dialog = loadingDialog;
        // A dialog that exists but is no longer showing is replaced by a new one rather than shown
        // again.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // Skips showing on a finishing or destroyed activity, where showing a dialog would attach
        // it to a closing window.
        if (!isActivityAlive()) {
            return;
        }

        LoadingDialog newDialog = new LoadingDialog(this);
        newDialog.setOnDismissListener(
            new DismissDispatcher(this, newDialog, 4)
        );

        loadingDialog = newDialog;
        newDialog.show();
    }

    /** 隐藏并清理 Dialog（如有）。 */
    public final void dismissLoadingDialog() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            // The field is cleared before dismiss, so any dismiss callback that runs sees no
            // current dialog.
            loadingDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** 获取绑定的 ViewBinding，未初始化时报错。 */
    public final ViewBinding getBinding() {
        ViewBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Reached before onCreate assigns the binding or after onDestroy clears it.
        AdAdapterSupplier.failState("View binding is not initialized.");
        return null;
    }

    /** Activity 是否仍存活（可安全操作 UI）。 */
    public final boolean isActivityAlive() {
        // False once finish has been called or the activity is destroyed; showLoadingDialog checks
        // this before creating a dialog.
        return !isFinishing() && !isDestroyed();
    }

}
