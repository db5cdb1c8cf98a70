/*
 * Builds the user settings screen. It binds each required view from the layout, wires the rows to
 * click handlers, shows the app version and shows the debug rows only in debuggable builds. With
 * the "embedded" argument it returns only the content block; otherwise it returns the whole layout
 * with some rows hidden. onResume shows or hides the log-off and logout rows depending on the
 * ThemeAware capability, and in embedded mode it restarts the job kept in logoffJob.
 * handleLogoffState decides whether the log-off flow is blocked, by open orders or a waiting
 * period, or can go on to the tip activity. The binding exists only from onCreateView until
 * onDestroyView.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity;
import com.ft.sdk.garble.utils.TrackLog;
import com.wh.yuyabo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class UserMineSettingsFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; use getBinding() where a non-null binding
     * is required.
     */
    public ActivityUserMineSettingsBinding binding;
    public boolean flag;
    /**
     * The job launched in onResume in embedded mode. It is cancelled before being replaced, and
     * cancelled and cleared in resetLogoffViews, so at most one is kept.
     */
    public Job logoffJob;
    public LoadingViewModel viewModel;
    public LoadingDialog loadingDialog;
    public final UserMineRepositoryImpl apiClient = new UserMineRepositoryImpl();

    /**
     * Checks run in a fixed order. Unfinished orders block first, with the tenant names if there
     * are any. Next, an earliest deactivation time still in the future blocks with the date and
     * the days left. Only if neither applies does it open UserMineLogoffTipActivity, passing
     * points, welfare coupons and cooldown days as extras.
     */
    public static final void handleLogoffState(UserMineSettingsFragment fragment, UserMineLogoffAssetInfo data) {
        long availableTime = data.earliestDeactivateTime;
        if (data.unfinishedOrderTotal > 0) {
            // Joins the tenant names with a newline between them, so the message lists one name
            // per line.
            String tenants = CollectionUtils.join(data.unfinishedOrderTenantNames, "\n", null, null, new LambdaDispatcher(11), 30);
            String message;
            // With no names to show, the generic message is used instead of the tenant format.
            if (StringUtils.isEmpty(tenants))
                message = fragment.getString(com.wh.yuyabo.R.string.user_mine_logoff_unfinished_order_message);
            else
                message = fragment.getString(com.wh.yuyabo.R.string.user_mine_logoff_unfinished_order_tenants_format, tenants);
            fragment.showBlockedDialog(message);
            return;
        }
        // A deactivation time at or before now falls through to the tip activity.
        if (availableTime > System.currentTimeMillis()) {
            Locale locale = Locale.CHINA;
            // Dates are formatted as yyyy-MM-dd using Locale.CHINA.
            String availableDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date(availableTime));

            // whole days between today's midnight and the midnight of the available date
            Calendar today = Calendar.getInstance();
            int days = 0;
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            Calendar availableDay = Calendar.getInstance();
            availableDay.setTimeInMillis(availableTime);
            availableDay.set(Calendar.HOUR_OF_DAY, 0);
            availableDay.set(Calendar.MINUTE, 0);
            availableDay.set(Calendar.SECOND, 0);
            availableDay.set(Calendar.MILLISECOND, 0);
            // Example: today 00:00 to a midnight two days later is 172800000 ms, and 172800000 /
            // 86400000 gives 2. Across a daylight-saving change the span is 47 or 49 hours, so the
            // quotient is rounded to the nearest whole day.
            int dayDiff = (int) Math.round((availableDay.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
            // A negative difference leaves days at 0, so the message never shows a negative count.
            if (dayDiff >= 0) {
                days = dayDiff;
            }

            long orderTime = data.lastFinishedOrderTime;
            String message;
            // A last finished order time of 0 or less means none is known, so the message leaves
            // out the order date.
            if (orderTime > 0L) {
                String orderDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date(orderTime));
                message = fragment.getString(com.wh.yuyabo.R.string.user_mine_logoff_waiting_message_format,
                        orderDate, availableDate, days);
            } else {
                message = fragment.getString(com.wh.yuyabo.R.string.user_mine_logoff_waiting_without_order_time_format,
                        availableDate, Integer.valueOf(days));
            }
            fragment.showBlockedDialog(message);
            return;
        }
        // The extra keys must match what UserMineLogoffTipActivity reads.
        fragment.startActivity((new Intent(fragment.requireContext(), UserMineLogoffTipActivity.class)).putExtra("user_logoff_points", data.pointsTotal).putExtra("user_logoff_welfare_coupons", data.welfareCouponTotal).putExtra("user_logoff_cooldown_days", data.coolDownDays));
    }

    /**
     * The session capability that logs out; null when the lookup fails, as in findThemeAware.
     */
    public static UserSession resolveMineService() {
        try {
            return (UserSession) AsterManager.typeImage.getCapability(UserSession.class);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A lookup failure is caught, wrapped in ResultFailure and returned as null, so callers only
     * need to check for null.
     */
    public static ThemeAware findThemeAware() {
        Object result;
        try {
            result = (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }

        return (ThemeAware) (result instanceof ResultFailure ? null : result);
    }

    /**
     * Cancels and clears the log-off job, then hides the register time row, the log-off row and
     * its divider, and logout. The views are skipped when the binding is null, so this is safe to
     * call after the view has been destroyed.
     */
    public final void resetLogoffViews() {
        Job job = this.logoffJob;
        if (job != null) {
            job.cancel(null);
        }
        this.logoffJob = null;

        ActivityUserMineSettingsBinding binding = this.binding;
        if (binding != null) {
            // 8 is View.GONE.
            binding.registerTimeRow.setVisibility(8);
            binding.registerTimeValue.setText("");
            binding.accountLogoff.setVisibility(8);
            binding.accountLogoffDivider.setVisibility(8);
            binding.logout.setVisibility(8);
        }
    }

    /**
     * Dismisses the loading dialog only when it exists and is showing; otherwise nothing happens.
     */
    public final void dismissDialog() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog = null;
            }

            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A null binding means the view does not exist yet or has been destroyed; that case goes to
     * StateErrors.illegalState.
     */
    public final ActivityUserMineSettingsBinding getBinding() {
        ActivityUserMineSettingsBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        StateErrors.illegalState("Required value was null.");
        return null;
    }

    public final boolean isEmbedded() {
        Bundle args = getArguments();
        // Returns false when the fragment has no arguments or the flag is missing.
        return args != null && args.getBoolean("embedded");
    }

    /**
     * Opens the web detail route, passing type under "web_type". If the path fails the pattern,
     * the error is logged and the request is still built and navigated, with its validity flag set
     * to false.
     */
    public final void openWebDetail(String type) {
        boolean valid = true;
        // Routing needs Aster.container. Without it nothing navigates, and the state is
        // reported through failState.
        if (Aster.container != null) {
            String error;
            // The path is fixed, so the outcome is the same on every call; the long message only
            // matters if the pattern rejects it.
            if (RoutePattern.pathPattern.matches("/app/web_detail")) {
                error = null;
            } else {
                error = StringHelper.concatThree("Invalid route path '", "/app/web_detail", "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
            }

            if (error != null) {
                valid = false;
            }

            if (!valid) {
                TrackLog.e("Aster", error);
            }

            // The validity flag travels with the request, so an invalid path still reaches
            // navigate.
            RouteRequest request = new RouteRequest("/app/web_detail", valid);
            ((Bundle) request.extras).putString("web_type", type);
            Context context = this.requireContext();
            request.navigate(context);
        } else {
            AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
        }
    }

    /**
     * Shows a dialog with a single-line input. Confirm hands the EditText and onConfirm to
     * InputDialogClickListener, which is expected to read the text. Cancel has no listener and
     * just closes the dialog.
     */
    public final void showInputDialog(String title, String hint, Function1 onConfirm) {
        EditText input = new EditText(this.requireContext());
        input.setHint(hint);
        input.setSingleLine(true);

        (new AlertDialog.Builder(this.requireContext())).setTitle(title).setView(input).setNegativeButton(com.wh.yuyabo.R.string.user_mine_settings_input_cancel, null).setPositiveButton(com.wh.yuyabo.R.string.user_mine_settings_input_confirm, new InputDialogClickListener(input, onConfirm)).show();
    }

    /**
     * Shows a blocking message with only the cancel-side button, labelled with the confirm string.
     * The confirm text and confirm listener are null, so the single button closes the dialog
     * through BridgeActionHandler(17).
     */
    public final void showBlockedDialog(String message) {
        Context ctx = this.requireContext();

        String title = getString(com.wh.yuyabo.R.string.user_mine_logoff_blocked_title);
        String confirmText = getString(com.wh.yuyabo.R.string.user_mine_logoff_blocked_confirm);
        BridgeActionHandler cancelListener = new BridgeActionHandler(17);

        CenterAlertDialog dialog = new CenterAlertDialog(ctx);
        dialog.title = title;
        // 8388611 is Gravity.START, which left-aligns the message in left-to-right layouts.
        dialog.gravity = 8388611;
        dialog.message = message;
        dialog.confirmText = null;
        dialog.cancelText = confirmText;
        dialog.ratio = 0.5F;
        dialog.confirmListener = null;
        dialog.cancelListener = cancelListener;
        dialog.show();
    }

    public final void showToast(int strInt) {
        String str = this.getString(strInt);
        Handler handler = ToastHelper.mainHandler;
        ToastHelper.show(this.requireContext(), str, StatusLevel.INFO);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated without attaching to container; the fragment manager adds whichever view is
        // returned.
        View view = inflater.inflate(R.layout.activity_user_mine_settings, container, false);
        // missingId always holds the id being looked up, so a failed lookup can name the missing
        // view in the error.
        int missingId = R.id.user_settings_about;
        // Each lookup breaks out of this block on null, and control then reaches the error after
        // it. The binding is built only when every view is found.
        bind:
        {
            TextView about = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (about == null) break bind;
            missingId = R.id.user_settings_account_logoff;
            TextView accountLogoff = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (accountLogoff == null) break bind;
            missingId = R.id.user_settings_account_logoff_divider;
            View accountLogoffDivider = ViewBindings.findChildViewById(view, missingId);
            if (accountLogoffDivider == null) break bind;
            missingId = R.id.user_settings_ad_manager;
            TextView adManager = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (adManager == null) break bind;
            missingId = R.id.user_settings_back;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (back == null) break bind;
            missingId = R.id.user_settings_check_update;
            LinearLayout checkUpdate = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (checkUpdate == null) break bind;
            missingId = R.id.user_settings_complaint_hotline;
            FrameLayout complaintHotline = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (complaintHotline == null) break bind;
            missingId = R.id.user_settings_complaint_hotline_number;
            TextView complaintHotlineNumber = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (complaintHotlineNumber == null) break bind;
            missingId = R.id.user_settings_contact;
            TextView contact = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (contact == null) break bind;
            missingId = R.id.user_settings_content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (content == null) break bind;
            missingId = R.id.user_settings_encourage;
            TextView encourage = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (encourage == null) break bind;
            missingId = R.id.user_settings_font_size;
            TextView fontSize = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (fontSize == null) break bind;
            missingId = R.id.user_settings_h5_debug;
            TextView h5Debug = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (h5Debug == null) break bind;
            missingId = R.id.user_settings_h5_host;
            TextView h5Host = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (h5Host == null) break bind;
            missingId = R.id.user_settings_logout;
            TextView logout = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (logout == null) break bind;
            missingId = R.id.user_settings_official_web;
            TextView officialWeb = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (officialWeb == null) break bind;
            missingId = R.id.user_settings_permission;
            TextView permission = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (permission == null) break bind;
            missingId = R.id.user_settings_privacy_collect;
            TextView privacyCollect = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (privacyCollect == null) break bind;
            missingId = R.id.user_settings_proxy;
            TextView proxy = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (proxy == null) break bind;
            missingId = R.id.user_settings_register_time_label;
            // Required to exist but not kept in the binding. The same holds for the title and
            // toolbar below.
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.user_settings_register_time_row;
            LinearLayout registerTimeRow = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (registerTimeRow == null) break bind;
            missingId = R.id.user_settings_register_time_value;
            TextView registerTimeValue = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (registerTimeValue == null) break bind;
            missingId = R.id.user_settings_title;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.user_settings_toolbar;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.user_settings_update_badge;
            TextView updateBadge = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (updateBadge == null) break bind;
            missingId = R.id.user_settings_version;
            TextView version = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (version == null) break bind;

            this.binding = new ActivityUserMineSettingsBinding((LinearLayout) view, about, accountLogoff,
                    accountLogoffDivider, adManager, back, checkUpdate, complaintHotline, complaintHotlineNumber,
                    contact, content, encourage, fontSize, h5Debug, h5Host, logout, officialWeb, permission,
                    privacyCollect, proxy, registerTimeRow, registerTimeValue, updateBadge, version);

            // In the full screen, the official web, font size, register time and check update rows
            // are hidden, each with the divider that follows it.
            if (!this.isEmbedded()) {
                Iterator titleIterator = CollectionUtilsKt.listOf(new View[]{this.getBinding().officialWeb, this.getBinding().fontSize, this.getBinding().registerTimeRow, this.getBinding().checkUpdate}).iterator();

                while (titleIterator.hasNext()) {
                    View title = (View) titleIterator.next();
                    title.setVisibility(8);
                    ViewParent childView = title.getParent();
                    ViewGroup viewGroup = (ViewGroup) childView;
                    // The sibling just after the row in its parent; getChildAt returns null past
                    // the last child.
                    View dividerView = viewGroup.getChildAt(viewGroup.indexOfChild(title) + 1);
                    // Only a plain View counts as a divider; subclasses such as TextView are left
                    // visible.
                    if (dividerView != null && dividerView.getClass().equals(View.class)) {
                        dividerView.setVisibility(8);
                    }
                }

                LinearLayout root = this.getBinding().root;
                return root;
            } else {
                // In embedded mode only the content block is returned. It is removed from its old
                // parent first, because a view can have only one parent, and its padding is
                // cleared.
                View contentView = this.getBinding().content;
                ViewParent parent = contentView.getParent();
                ((ViewGroup) parent).removeView(contentView);
                contentView.setPadding(0, 0, 0, 0);
                return contentView;
            }
        }
        // Reached only when a lookup failed; the message names the resource id held in missingId.
        Errors.raiseNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // The dialog is dismissed before its reference and the binding are cleared, so a showing
        // dialog is not left on screen without a reference.
        this.dismissDialog();
        this.loadingDialog = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeAware themeAware = findThemeAware();
        // 0 (VISIBLE) only when the ThemeAware capability resolves and ThemeAware.isThemeActive()
        // is true; otherwise 8 (GONE).
        int themeVisibility = themeAware != null && ThemeAware.isThemeActive() ? 0 : 8;
        this.getBinding().accountLogoff.setVisibility(themeVisibility);
        // The divider can only be shown in embedded mode; in the full screen it stays hidden.
        this.getBinding().accountLogoffDivider.setVisibility(this.isEmbedded() ? themeVisibility : 8);
        this.getBinding().logout.setVisibility(themeVisibility);
        // The same test runs again. When it fails, resetLogoffViews also cancels the job and hides
        // the register time row.
        if (findThemeAware() != null && ThemeAware.isThemeActive()) {
            if (this.isEmbedded()) {
                // Any earlier job is cancelled first, so repeated resumes do not pile up jobs.
                Job job = this.logoffJob;
                if (job != null) {
                    job.cancel(null);
                }

                LifecycleOwner owner = this.getViewLifecycleOwner();
                // Launched in the view lifecycle scope, so the coroutine ends when the view is
                // destroyed.
                this.logoffJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new LifecycleBlock(this, null, 0), 3);
            }
        } else {
            this.resetLogoffViews();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        // Each row gets a SettingsClickListener with its own code from 0 to 14, and the code
        // selects that row's action. Codes 0 to 14 are each used once.
        this.getBinding().back.setOnClickListener(new SettingsClickListener(this, 6));
        this.getBinding().encourage.setOnClickListener(new SettingsClickListener(this, 9));
        this.getBinding().checkUpdate.setOnClickListener(new SettingsClickListener(this, 10));
        this.getBinding().about.setOnClickListener(new SettingsClickListener(this, 11));
        this.getBinding().contact.setOnClickListener(new SettingsClickListener(this, 12));
        this.getBinding().officialWeb.setOnClickListener(new SettingsClickListener(this, 13));
        this.getBinding().permission.setOnClickListener(new SettingsClickListener(this, 14));
        this.getBinding().fontSize.setOnClickListener(new SettingsClickListener(this, 0));
        this.getBinding().privacyCollect.setOnClickListener(new SettingsClickListener(this, 1));
        this.getBinding().adManager.setOnClickListener(new SettingsClickListener(this, 2));
        this.getBinding().accountLogoff.setOnClickListener(new SettingsClickListener(this, 7));
        this.getBinding().logout.setOnClickListener(new SettingsClickListener(this, 8));

        // In non-debuggable builds the H5 debug, H5 host and proxy rows are hidden and cannot be
        // tapped.
        int isDebug = ((0x2 & this.requireContext().getApplicationInfo().flags) != 0) ? 0 : 8;  // debuggable build
        this.getBinding().h5Debug.setVisibility(isDebug);
        this.getBinding().h5Host.setVisibility(isDebug);
        this.getBinding().proxy.setVisibility(isDebug);
        this.getBinding().h5Debug.setOnClickListener(new SettingsClickListener(this, 3));
        this.getBinding().h5Host.setOnClickListener(new SettingsClickListener(this, 4));
        this.getBinding().proxy.setOnClickListener(new SettingsClickListener(this, 5));

        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Two collectors are launched in the view lifecycle scope. Neither job is stored, so they
        // end when the view is destroyed.
        CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new SettingsStartedCollector(this, null), 3);
        viewLifecycleOwner = this.getViewLifecycleOwner();
        CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new ViewLifecycleRepeatLambda(this, null), 3);
        TextView versionTextView = this.getBinding().version;
        String versionString;
        try {
            // getPackageInfo declares a checked exception, and sneakyThrow rethrows it without
            // wrapping.
            versionString = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        // A null versionName is shown as an empty string in the version text.
        versionTextView.setText(getString(com.wh.yuyabo.R.string.user_redesign_version, versionString != null ? versionString : ""));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw, but nothing is ever returned.
        throw (T) thrown;
    }
}
