/*
 * Turns values collected from several flows into UI work on one UserMineFragment. The category
 * fixed at construction decides which value type emit casts to and which branch runs. Category 0
 * dispatches one-shot tenant events to activity launches, dialogs, toasts, clipboard writes and
 * web pages. Category 1 reconciles auth state with the view model and then re-renders. Categories
 * 2 to 5 render state, load an inline ad, and toggle the hotline and update views; any other
 * number handles version-check results and then clears them. Handled values return Unit.INSTANCE,
 * while unexpected subtypes go to Debug.fail and return null.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.brivelix.common.scan.ScanActivity;
import com.brivelix.user.impl.ui.activity.UserMineAboutActivity;
import com.brivelix.user.impl.ui.activity.UserMineBrowserHistoryActivity;
import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity;
import com.brivelix.user.impl.ui.activity.UserMineCustomerServiceActivity;
import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity;
import com.brivelix.user.impl.ui.activity.UserMineProfileActivity;
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;
import com.brivelix.user.impl.ui.activity.UserMineSettingsActivity;
import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import com.wh.yuyabo.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.NoWhenBranchMatchedException;

/**
 * Holds no mutable state of its own beyond its two final fields, so all changing state lives in
 * the fragment and its view model.
 */
public final class MineEventCollector implements mr0 {
    /**
     * Selects the branch in emit: 0 to 5 each expect a specific value type, and any other number
     * uses the settings-state branch. Pairing a category with the wrong flow fails with a
     * ClassCastException at the first cast.
     */
    public final int $category;

    /**
     * Every branch works through this reference. The requireContext and requireActivity calls on
     * it throw IllegalStateException if a value arrives while the fragment is not attached.
     */
    public final UserMineFragment fragment;

    public MineEventCollector(UserMineFragment userMineFragment, int category) {
        this.fragment = userMineFragment;
        this.$category = category;
    }

    /**
     * Handles each value synchronously and never suspends, so the continuation argument is left
     * unused.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // 8 is View.GONE. The hotline and update-badge branches lower it to 0 (View.VISIBLE) only
        // when there is something to show, so the default is a hidden view.
        int i = 8;
        // Shared defaults: text stays null when no page title or hotline config applies, and
        // nonBlank stays null unless a non-blank company name or click toast replaces it.
        String text = null;
        String nonBlank = null;
        switch (this.$category) {
            case 0: {
                // Category 0: the if-chain tests the event in order and only the first matching
                // branch runs.
                TenantEvent tenantEvent = (TenantEvent) obj;
                UserMineFragment userMineFragment = this.fragment;
                // Used only by the smart-device branch, for the capability lookup and route
                // validation.
                AsterManager asterManager = AsterManager.instance;
                if (tenantEvent instanceof ResourceToast) {
                    Handler handler = ToastHelper.handler;
                    Context context = userMineFragment.requireContext();
                    // getClass() serves as a null check, throwing NullPointerException before the
                    // toast is built; the same idiom recurs in the branches below.
                    context.getClass();
                    ResourceToast resourceToast = (ResourceToast) tenantEvent;
                    // An explicit text wins. Only when it is null is resId resolved, so such a
                    // toast needs a valid resource id.
                    String message = resourceToast.text;
                    if (message == null) {
                        message = userMineFragment.getString(resourceToast.resId);
                        message.getClass();
                    }
                    // The warning flag raises the level to WARNING; otherwise the toast is INFO.
                    ToastHelper.showToast(context, message, resourceToast.warning ? StatusLevel.WARNING : StatusLevel.INFO);
                } else if (Intrinsics.areEqual(tenantEvent, OpenSettings.INSTANCE)) {
                    userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineSettingsActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenAbout.INSTANCE)) {
                    userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineAboutActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenProfile.INSTANCE)) {
                    ThemeAware session = UserMineFragment.getSession();
                    // The profile screen opens only when a session exists and
                    // ThemeAware.isThemeActive() holds; in every other case loadUserProfile runs
                    // instead of navigating.
                    if (session == null || !ThemeAware.isThemeActive()) {
                        userMineFragment.loadUserProfile();
                    } else {
                        userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineProfileActivity.class));
                    }
                } else if (Intrinsics.areEqual(tenantEvent, OpenSwitchTenant.INSTANCE)) {
                    // Launched through the fragment's registered launcher rather than
                    // startActivity, so the switch screen's result is delivered back to that
                    // launcher's callback.
                    userMineFragment.switchTenantLauncher.launch(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineSwitchTenantActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenStoreSearch.INSTANCE)) {
                    // Shown on the child fragment manager, so the dialog is tied to this fragment;
                    // the tag identifies it there.
                    new StoreSearchDialog().show(userMineFragment.getChildFragmentManager(), "UserMineStoreSearchDialog");
                } else if (Intrinsics.areEqual(tenantEvent, OpenBrowserHistory.INSTANCE)) {
                    userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineBrowserHistoryActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenCollection.INSTANCE)) {
                    userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineCollectionActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenReservation.INSTANCE)) {
                    userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineReservationActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenCustomerService.INSTANCE)) {
                    userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineCustomerServiceActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenProductSupplement.INSTANCE)) {
                    userMineFragment.startActivity(new Intent(userMineFragment.requireContext(), (Class<?>) UserMineProductSupplementActivity.class));
                } else if (Intrinsics.areEqual(tenantEvent, OpenScan.INSTANCE)) {
                    // The scan screen goes through profileEditLauncher, so its result arrives at
                    // that launcher's callback.
                    userMineFragment.profileEditLauncher.launch(new Intent(userMineFragment.requireContext(), (Class<?>) ScanActivity.class));
                } else if (tenantEvent instanceof ShowWechatBindPrompt) {
                    LifecycleOwner viewLifecycleOwner = userMineFragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // Runs in the view lifecycle scope, so the work is cancelled when the
                    // fragment's view is destroyed rather than the fragment itself.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new CoroutineRunner(userMineFragment, tenantEvent, null, 27), 3);
                } else if (tenantEvent instanceof OpenLink) {
                    // OpenLink carries a phone number, which is passed straight to dialPhone.
                    userMineFragment.dialPhone(((OpenLink) tenantEvent).phone);
                } else if (Intrinsics.areEqual(tenantEvent, RefreshSucceeded.INSTANCE)) {
                    // The result events in this and the next four branches each map to one fixed
                    // string resource, all at INFO level, RefreshFailed included.
                    Handler handler = ToastHelper.handler;
                    Context context = userMineFragment.requireContext();
                    context.getClass();
                    ToastHelper.showToast(context, R.string.user_mine_refreshed, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(tenantEvent, RefreshFailed.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    Context context = userMineFragment.requireContext();
                    context.getClass();
                    ToastHelper.showToast(context, R.string.user_mine_refresh_failed, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(tenantEvent, ScanHandling.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    Context context = userMineFragment.requireContext();
                    context.getClass();
                    ToastHelper.showToast(context, R.string.user_mine_scan_handling, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(tenantEvent, ScanBindSuccess.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    Context context = userMineFragment.requireContext();
                    context.getClass();
                    ToastHelper.showToast(context, R.string.user_mine_scan_bind_success, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(tenantEvent, SwitchTenantSuccess.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    Context context = userMineFragment.requireContext();
                    context.getClass();
                    ToastHelper.showToast(context, R.string.user_mine_switch_tenant_success, StatusLevel.INFO);
                } else if (tenantEvent instanceof ConfirmScannedTenant) {
                    // Copies the scanned QR code data into fragment arguments so the dialog reads
                    // everything from its Bundle, which Android restores when the fragment is
                    // recreated.
                    ConfirmInfo confirmInfo = ((ConfirmScannedTenant) tenantEvent).confirmInfo;
                    TenantSwitchDialogFragment tenantSwitchDialogFragment = new TenantSwitchDialogFragment();
                    Bundle bundle = new Bundle();
                    UserMineTenantQrCode userMineTenantQrCode = confirmInfo.qrCode;
                    bundle.putString("tenant_id", userMineTenantQrCode.tenantId);
                    bundle.putString("store_id", userMineTenantQrCode.storeId);
                    bundle.putString("gateway_url", userMineTenantQrCode.gatewayUrl);
                    String tenantName = userMineTenantQrCode.tenantName;
                    // A blank tenant name falls back to a fixed prefix followed by the tenant id;
                    // for example, id 42 gives that prefix followed by 42.
                    if (StringsKt.isBlank(tenantName)) {
                        tenantName = "租户".concat(userMineTenantQrCode.tenantId);
                    }
                    bundle.putString("tenant_name", tenantName);
                    bundle.putString("tenant_logo", userMineTenantQrCode.tenantLogo);
                    Number tenantType = userMineTenantQrCode.tenantType;
                    // tenant_type is written only when known, so a reader must check that the key
                    // is present: getInt without a default returns 0 for a missing key.
                    if (tenantType != null) {
                        bundle.putInt("tenant_type", tenantType.intValue());
                    }
                    String companyName = userMineTenantQrCode.tenantCompanyName;
                    // A null or blank company name is stored as null, because nonBlank is still
                    // null at this point.
                    if (companyName != null && !StringsKt.isBlank(companyName)) {
                        nonBlank = companyName;
                    }
                    bundle.putString("tenant_company_name", nonBlank);
                    bundle.putString("current_tenant_name", confirmInfo.currentTenantName);
                    UserMineScannedTenantDetail userMineScannedTenantDetail = userMineTenantQrCode.tenantDetail;
                    // Detail keys are written only when a detail object exists, and
                    // has_tenant_detail marks that they were written so an absent detail can be
                    // told apart from empty fields.
                    if (userMineScannedTenantDetail != null) {
                        bundle.putBoolean("has_tenant_detail", true);
                        bundle.putString("detail_tenant_id", userMineScannedTenantDetail.tenantId);
                        bundle.putString("detail_name", userMineScannedTenantDetail.name);
                        bundle.putString("detail_logo_url", userMineScannedTenantDetail.logoUrl);
                        Number detailTenantType = userMineScannedTenantDetail.tenantType;
                        if (detailTenantType != null) {
                            bundle.putInt("detail_tenant_type", detailTenantType.intValue());
                        }
                        bundle.putString("detail_tenant_company_name", userMineScannedTenantDetail.tenantCompanyName);
                        bundle.putString("detail_hotline", userMineScannedTenantDetail.hotline);
                    }
                    tenantSwitchDialogFragment.setArguments(bundle);
                    tenantSwitchDialogFragment.show(userMineFragment.getChildFragmentManager(), "UserMineScanSwitchTenantDialog");
                } else if (tenantEvent instanceof CopyAppId) {
                    String appId = ((CopyAppId) tenantEvent).appId;
                    // Places the app id on the system clipboard as plain text labelled "APP ID",
                    // then confirms it with a toast.
                    Object systemService = userMineFragment.requireContext().getSystemService("clipboard");
                    systemService.getClass();
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("APP ID", appId));
                    Handler handler = ToastHelper.handler;
                    Context context = userMineFragment.requireContext();
                    context.getClass();
                    ToastHelper.showToast(context, R.string.user_mine_copy_app_id_success, StatusLevel.INFO);
                } else if (tenantEvent instanceof OpenLiveCustomerService) {
                    OpenLiveCustomerService openLiveCustomerService = (OpenLiveCustomerService) tenantEvent;
                    LiveRoomInfo liveRoom = openLiveCustomerService.room;
                    String applyStoreUrl = openLiveCustomerService.applyStoreUrl;
                    // The null check on the room comes before any Bundle work, so a missing room
                    // fails before the dialog is created.
                    liveRoom.getClass();
                    CustomerServiceDialogFragment customerServiceDialogFragment = new CustomerServiceDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("store_name", liveRoom.storeName);
                    bundle.putString("live_address", liveRoom.addressText);
                    bundle.putString("customer_service_phone", liveRoom.contactPhone);
                    bundle.putString("apply_store_url", applyStoreUrl);
                    customerServiceDialogFragment.setArguments(bundle);
                    customerServiceDialogFragment.show(userMineFragment.getChildFragmentManager(), "UserMineLiveCustomerServiceDialog");
                } else if (tenantEvent instanceof OpenWelfareMall) {
                    // openWebPage returns false when the page cannot be opened, and only then is
                    // the branch-specific failure toast shown. The second argument is the page
                    // title, which is passed as null for orders and scan business.
                    if (!userMineFragment.openWebPage(((OpenWelfareMall) tenantEvent).url, userMineFragment.getString(R.string.user_mine_integral_mall))) {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        ToastHelper.showToast(context, R.string.user_mine_welfare_mall_open_failed, StatusLevel.INFO);
                    }
                } else if (tenantEvent instanceof OpenCoupon) {
                    if (!userMineFragment.openWebPage(((OpenCoupon) tenantEvent).url, userMineFragment.getString(R.string.user_mine_coupon))) {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        ToastHelper.showToast(context, R.string.user_mine_coupon_open_failed, StatusLevel.INFO);
                    }
                } else if (tenantEvent instanceof OpenIntegral) {
                    if (!userMineFragment.openWebPage(((OpenIntegral) tenantEvent).url, userMineFragment.getString(R.string.user_mine_integral_title))) {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        ToastHelper.showToast(context, R.string.user_mine_integral_open_failed, StatusLevel.INFO);
                    }
                } else if (tenantEvent instanceof OpenOrder) {
                    if (!userMineFragment.openWebPage(((OpenOrder) tenantEvent).url, null)) {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        ToastHelper.showToast(context, R.string.user_mine_order_open_failed, StatusLevel.INFO);
                    }
                } else if (tenantEvent instanceof OpenStoreService) {
                    OpenStoreService openStoreService = (OpenStoreService) tenantEvent;
                    String url = openStoreService.url;
                    SupervisorScope supervisorScope = openStoreService.scope;
                    // A null scope opens the page without a title and SUPERVISOR_MANAGER gets the
                    // manage title. Any other scope goes to Debug.fail and returns null without
                    // opening anything.
                    if (supervisorScope == null) {
                        text = null;
                    } else {
                        if (supervisorScope != SupervisorScope.SUPERVISOR_MANAGER) {
                            Debug.fail();
                            return null;
                        }
                        text = userMineFragment.getString(R.string.user_mine_supervisor_manage);
                        text.getClass();
                    }
                    if (!userMineFragment.openWebPage(url, text)) {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        ToastHelper.showToast(context, R.string.user_mine_store_service_open_failed, StatusLevel.INFO);
                    }
                } else if (tenantEvent instanceof OpenScanBusiness) {
                    if (!userMineFragment.openWebPage(((OpenScanBusiness) tenantEvent).url, null)) {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        ToastHelper.showToast(context, R.string.user_mine_scan_business_open_failed, StatusLevel.INFO);
                    }
                } else if (tenantEvent instanceof ShowOrderCode) {
                    ShowOrderCode showOrderCode = (ShowOrderCode) tenantEvent;
                    // The enum is stored by its name() string, next to the user id and store id,
                    // because the dialog only receives its Bundle.
                    RewardCategory rewardCategory = showOrderCode.code;
                    long userId = showOrderCode.userId;
                    String storeId = showOrderCode.storeId;
                    StoragePermissionFragment storagePermissionFragment = new StoragePermissionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", rewardCategory.name());
                    bundle.putLong("user_id", userId);
                    bundle.putString("store_id", storeId);
                    storagePermissionFragment.setArguments(bundle);
                    storagePermissionFragment.show(userMineFragment.getChildFragmentManager(), "UserMineOrderCodeDialog");
                } else if (!(tenantEvent instanceof AbstractDelegate)) {
                    if (tenantEvent instanceof OpenSmartDevice) {
                        // Opening a device first tries routing through the device capability, then
                        // a direct fallback, and shows a toast if neither one opened a screen.
                        UserMineSmartDeviceUiState userMineSmartDeviceUiState = ((OpenSmartDevice) tenantEvent).device;
                        // Starts as the measure route; only the fallback path changes it, to
                        // connect_prep for binding-state ordinal 1.
                        String route = "/iot_scale/measure";
                        ActivityResultLauncher activityResultLauncher = userMineFragment.storeBindLauncher;
                        String productId = userMineSmartDeviceUiState.productId;
                        String clickToast = userMineSmartDeviceUiState.clickToast;
                        BindingState bindingState = userMineSmartDeviceUiState.bindingState;
                        boolean clickable = userMineSmartDeviceUiState.clickable;
                        // Ends as a Boolean when the capability routed, null when there is no
                        // capability, or a Result.Failure when anything in the try block threw.
                        Object check;
                        try {
                            // First attempt goes through the IoT device capability. Without one,
                            // check is null and the fallback below is used.
                            MarkerInterface deviceCapability = (MarkerInterface) asterManager.getCapability(MarkerInterface.class);
                            if (deviceCapability != null) {
                                Context context = userMineFragment.requireContext();
                                context.getClass();
                                activityResultLauncher.getClass();
                                String targetRoute;
                                // A null id, or one where ft2.N holds, reaches matchesIgnoreCase as
                                // null. Unclickable devices and other products get no route.
                                if (clickable && DeviceBinder.matchesIgnoreCase(productId == null || StringsKt.isBlank(productId) ? null : productId, "body_fat_scale_v1")) {
                                    // Ordinal 0 routes to measure, 1 to connection prep, and 2
                                    // gets no route. Any other ordinal throws here, and the catch
                                    // below turns that into the fallback.
                                    int ordinal = bindingState.ordinal();
                                    if (ordinal == 0) {
                                        targetRoute = "/iot_scale/measure";
                                    } else if (ordinal == 1) {
                                        targetRoute = "/iot_scale/connect_prep";
                                    } else {
                                        if (ordinal != 2) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        targetRoute = null;
                                    }
                                } else {
                                    targetRoute = null;
                                }
                                // A missing route becomes FALSE rather than null, so it skips the
                                // fallback and goes straight to the toast. Only a null result
                                // reaches the fallback.
                                check = targetRoute == null ? Boolean.FALSE : Boolean.valueOf(asterManager.validateRoute(targetRoute).navigateForResult(userMineFragment.requireActivity(), activityResultLauncher));
                            } else {
                                check = null;
                            }
                        } catch (Throwable throwable) {
                            check = ResultKt.createFailure(throwable);
                        }
                        // Every exception from the capability lookup or the navigation is dropped
                        // here, so the fallback runs instead of the error propagating.
                        if (check instanceof Result.Failure) {
                            check = null;
                        }
                        Boolean routed = (Boolean) check;
                        boolean opened;
                        // Without a routing result, open the scale route directly
                        fallback:
                        {
                            if (routed != null) {
                                opened = routed.booleanValue();
                            } else {
                                // Blank ids become null and do not match. For example, a clickable
                                // device with id " Body_Fat_Scale_V1 " and binding-state ordinal 1
                                // matches after trimming and navigates to connect_prep.
                                String trimmedSource = userMineSmartDeviceUiState.productId;
                                if (trimmedSource == null || StringsKt.isBlank(trimmedSource)) {
                                    trimmedSource = null;
                                }
                                String trimmed;
                                // The fallback compares ft2.e0 of the id with the product key
                                // ignoring case, while the capability path passes the id to
                                // matchesIgnoreCase as is.
                                if (clickable && trimmedSource != null && (trimmed = StringsKt.trim(trimmedSource).toString()) != null
                                        && trimmed.equalsIgnoreCase("body_fat_scale_v1")) {
                                    // Ordinal 0 keeps the measure route, 1 switches to
                                    // connect_prep, and 2 opens nothing. Any other ordinal goes to
                                    // Debug.fail and returns null without showing a toast.
                                    int ordinal = bindingState.ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal == 2) {
                                                opened = false;
                                                break fallback;
                                            }
                                            Debug.fail();
                                            return null;
                                        }
                                        route = "/iot_scale/connect_prep";
                                    }
                                    opened = asterManager.validateRoute(route).navigateForResult(userMineFragment.requireActivity(), activityResultLauncher);
                                } else {
                                    opened = false;
                                }
                            }
                        }
                        // When nothing opened, a non-blank clickToast from the device state
                        // replaces the default pending message. For example, clickToast "  " is
                        // blank, so the default string is shown.
                        if (!opened) {
                            Handler handler = ToastHelper.handler;
                            Context context = userMineFragment.requireContext();
                            context.getClass();
                            String string = userMineFragment.getString(R.string.user_mine_device_pending);
                            string.getClass();
                            if (clickToast != null) {
                                if (!StringsKt.isBlank(clickToast)) {
                                    nonBlank = clickToast;
                                }
                                if (nonBlank != null) {
                                    string = nonBlank;
                                }
                            }
                            ToastHelper.showToast(context, string, StatusLevel.INFO);
                        }
                    } else if (!(tenantEvent instanceof ShowMessage)) {
                        Debug.fail();
                        return null;
                    } else {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        ToastHelper.showToast(context, ((ShowMessage) tenantEvent).message, StatusLevel.INFO);
                    }
                } else {
                    try {
                        throw null;
                    } catch (Throwable throwable) {
                        Object result = ResultKt.createFailure(throwable);
                        if (!(Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result)) {
                            Handler handler = ToastHelper.handler;
                            Context context = userMineFragment.requireContext();
                            context.getClass();
                            ToastHelper.showToast(context, R.string.user_mine_content_open_failed, StatusLevel.INFO);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Category 1: LoggedIn reconciles pending auth and cached profile data and then
                // reloads or refreshes. Anonymous releases resources, and Pending changes nothing.
                // All three end by re-rendering from the view model's current state.
                AuthState authState = (AuthState) obj;
                UserMineFragment userMineFragment = this.fragment;
                if (authState instanceof LoggedIn) {
                    MineViewModel mineViewModel = userMineFragment.viewModel;
                    if (mineViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Captures the previous value of the foreground flag before forcing it to
                    // true, so wasResumed is false only when the flag was not yet set.
                    boolean wasResumed = mineViewModel.wxOpenedForeground;
                    mineViewModel.wxOpenedForeground = true;
                    PendingWechatAuth pendingAuth = mineViewModel.pendingAuth;
                    // With a pending auth: a mismatch clears it, and an available result is
                    // delivered. With no result on a first pass and no active auth job, the auth
                    // is cleared and a cancelled message is shown. When wasResumed is true and no
                    // result exists, nothing happens.
                    if (pendingAuth != null) {
                        if (!mineViewModel.isAuthMatching(pendingAuth)) {
                            mineViewModel.clearAuth();
                        } else if (mineViewModel.authResult != null) {
                            mineViewModel.onWechatAuthResult();
                        } else if (!wasResumed) {
                            Job authJob = mineViewModel.authJob;
                            if (authJob == null || !authJob.isActive()) {
                                mineViewModel.clearAuth();
                                mineViewModel.showMessage(R.string.user_mine_profile_wechat_cancelled);
                            }
                        }
                    } else if (MineViewModel.findPlatformService() != null) {
                        UserInfo userInfo = SessionCache.INSTANCE.getCachedInfo();
                        if (userInfo != null && ThemeAware.isThemeActive() && Intrinsics.areEqual(CenterSessionManager.getCurrentUid(), userInfo.userId) && Intrinsics.areEqual(((UserMineUiState) mineViewModel.state.getValue()).profile.userId, userInfo.userId)) {
                            MutableStateFlow mutableStateFlow = mineViewModel.state;
                            // A compareAndSet retry loop: each pass rebuilds the new state from
                            // the latest value and retries if another writer changed it in
                            // between, so concurrent updates are not overwritten.
                            while (true) {
                                Object value = mutableStateFlow.getValue();
                                UserMineUiState userMineUiState = (UserMineUiState) value;
                                String nickname = userInfo.nickname;
                                String displayName = null;
                                // The nickname is trimmed, and an empty result keeps the existing
                                // name; for example, "  " leaves the current nickname in place.
                                if (nickname != null) {
                                    displayName = StringsKt.trim(nickname).toString();
                                    if (displayName.length() <= 0) {
                                        displayName = null;
                                    }
                                }
                                if (displayName == null) {
                                    displayName = userMineUiState.profile.nickname;
                                }
                                UserProfile userProfile = userMineUiState.profile;
                                String avatarUrl = userInfo.avatarUrl;
                                if (avatarUrl == null) {
                                    avatarUrl = userProfile.avatarUrl;
                                }
                                // The initial is the first character of the chosen name, so "Ann"
                                // gives "A". An empty name keeps the old initial.
                                Character firstChar = StringsKt.firstOrNull(displayName);
                                String initial = firstChar != null ? String.valueOf(firstChar.charValue()) : userMineUiState.profile.initial;
                                String mobile = userInfo.mobile;
                                // The last profile argument is true only when the mobile number is
                                // non-null and non-blank.
                                if (mutableStateFlow.compareAndSet(value, UserMineUiState.copyState(userMineUiState, false, UserProfile.copyOf(userProfile, avatarUrl, initial, displayName, true ^ (mobile == null || StringsKt.isBlank(mobile))), null, null, false, false, 509))) {
                                    break;
                                }
                            }
                        }
                    }
                    // Re-reads the lateinit viewModel and throws the standard
                    // uninitialized-property exception if it was never set.
                    MineViewModel currentViewModel = userMineFragment.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    OverviewLoadContext buildSnapshot = MineViewModel.buildSnapshot();
                    // When the snapshot is null or equal to the stored context, a reload starts
                    // only if no load job is active, so repeated emissions do not stack loads. A
                    // different snapshot forces a refresh that adopts unclaimed remote data.
                    if (buildSnapshot == null || Intrinsics.areEqual(currentViewModel.sessionSnapshot.getContext(), buildSnapshot)) {
                        Job loadJob = currentViewModel.loadJob;
                        if (loadJob == null || !loadJob.isActive()) {
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(currentViewModel), null, null, new ReloadStoreAction(currentViewModel, null, 4), 3);
                        }
                    } else {
                        currentViewModel.refresh(false, false, SyncPolicy.ADOPT_UNCLAIMED_REMOTE);
                    }
                } else if (Intrinsics.areEqual(authState, AnonymousAuthState.INSTANCE)) {
                    userMineFragment.releaseResources();
                } else if (!Intrinsics.areEqual(authState, PendingAuthState.INSTANCE)) {
                    Debug.fail();
                    return null;
                }
                // Every non-failing auth state reaches this point, so the screen is always redrawn
                // from the view model after an auth change.
                MineViewModel mineViewModel = userMineFragment.viewModel;
                if (mineViewModel != null) {
                    userMineFragment.renderState((UserMineUiState) mineViewModel.getUiState().getValue());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 2:
                // Category 2 hands the UI state directly to renderState.
                this.fragment.renderState((UserMineUiState) obj);
                return Unit.INSTANCE;
            case 3: {
                // Category 3 receives timestamps, and only a value strictly newer than
                // lastPromptTime can load an ad.
                long longValue = ((Number) obj).longValue();
                UserMineFragment userMineFragment = this.fragment;
                if (longValue > userMineFragment.lastPromptTime) {
                    RelativeLayout adContainer = userMineFragment.getAdContainer();
                    if (adContainer != null) {
                        InlineAdController inlineAdController = userMineFragment.adManager;
                        if (inlineAdController != null && userMineFragment.isAdded()) {
                            // Advanced only after the container, controller and isAdded checks
                            // pass. For example, with lastPromptTime 100, a value of 150 that
                            // finds no container leaves it at 100, so a later 150 still loads.
                            userMineFragment.lastPromptTime = longValue;
                            FragmentActivity requireActivity = userMineFragment.requireActivity();
                            requireActivity.getClass();
                            inlineAdController.load(requireActivity, adContainer);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Category 4: the hotline row is shown only when the trimmed customer-service text
                // is non-blank.
                AppConfig appConfig = (AppConfig) obj;
                UserMineFragment userMineFragment = this.fragment;
                ResourceItem customerServiceConfig = appConfig.getCustomerServiceConfig();
                // A null binding skips the update entirely.
                FragmentUserMineBinding userMineBinding = userMineFragment.binding;
                if (userMineBinding != null) {
                    ProfileDashboardBinding dashboardBinding = userMineBinding.profileSections;
                    LinearLayout linearLayout = dashboardBinding.profileHotline;
                    if (customerServiceConfig != null) {
                        text = customerServiceConfig.getText();
                    }
                    if (text == null) {
                        text = "";
                    }
                    // For example, " 12345 " trims to "12345": the row becomes visible and a
                    // listener is bound with that number.
                    String phone = StringsKt.trim(text).toString();
                    if (!StringsKt.isBlank(phone)) {
                        i = 0;
                    }
                    linearLayout.setVisibility(i);
                    dashboardBinding.profileHotlineNumber.setText(UserMineFragment.formatPhone(phone));
                    // The old listener is always cleared first, so a blank value leaves a hidden
                    // row that reacts to no clicks.
                    linearLayout.setOnClickListener(null);
                    if (!StringsKt.isBlank(phone)) {
                        linearLayout.setOnClickListener(new ActionClickListener(26, userMineFragment, phone));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Category 5: the update badge is visible for true and gone for false.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentUserMineBinding userMineBinding = this.fragment.binding;
                if (userMineBinding != null) {
                    TextView textView = userMineBinding.profileSections.profileUpdate;
                    if (booleanValue) {
                        i = 0;
                    }
                    textView.setVisibility(i);
                }
                return Unit.INSTANCE;
            }
            default: {
                SettingsState settingsState = (SettingsState) obj;
                UserMineFragment userMineFragment = this.fragment;
                // Null states are ignored, as is any state arriving after the child fragment
                // manager has saved its state, when fragment transactions can no longer be
                // committed.
                if (settingsState != null && !userMineFragment.getChildFragmentManager().isStateSaved()) {
                    if (settingsState instanceof UpdateAvailable) {
                        FragmentManager childFragmentManager = userMineFragment.getChildFragmentManager();
                        childFragmentManager.getClass();
                        // An available update opens the update dialog in the settings screen
                        // context.
                        UpdateDialog.show(childFragmentManager, ((UpdateAvailable) settingsState).update, ScreenType.SETTING);
                    } else if (settingsState.equals(LatestVersion.INSTANCE)) {
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        String string = userMineFragment.getString(R.string.user_mine_version_latest);
                        string.getClass();
                        ToastHelper.showToast(context, string, StatusLevel.INFO);
                    } else {
                        // Only LatestVersion and CheckFailed remain as expected toasts; any other
                        // state goes to Debug.fail and returns null before the clear step.
                        if (!settingsState.equals(CheckFailed.INSTANCE)) {
                            Debug.fail();
                            return null;
                        }
                        Handler handler = ToastHelper.handler;
                        Context context = userMineFragment.requireContext();
                        context.getClass();
                        String string = userMineFragment.getString(R.string.user_mine_version_check_failed);
                        string.getClass();
                        ToastHelper.showToast(context, string, StatusLevel.INFO);
                    }
                    LoadingViewModel loadingViewModel = (LoadingViewModel) userMineFragment.refreshCallback.getValue();
                    loadingViewModel.getClass();
                    // Clears the state only if it is still the one just handled, so a newer result
                    // posted in the meantime is not wiped.
                    loadingViewModel.stateFlow.compareAndSet(settingsState, null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
