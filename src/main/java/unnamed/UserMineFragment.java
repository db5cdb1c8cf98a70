/*
 * Shows the user's account page. onCreateView looks up every required child view, stops with the
 * resource name of the first missing one, and stores the result in binding. onViewCreated then
 * gets the MineViewModel and attaches click listeners, activity and fragment results, window
 * insets, the ad controller and coroutine jobs to the view lifecycle. renderState turns a
 * UserMineUiState into texts, images, badges and visibility, choosing a signed-in or an empty look
 * from getSession() and ThemeAware.isThemeActive(). binding exists only between onCreateView and
 * onDestroyView, so readers null-check it, and the busy flag blocks repeat profile loads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.math.MathKt;
import kotlin.text.CharsKt;

/**
 * isGuestMode() is the only instance method here that is not final, and the class itself is not
 * final, so a subclass can change only that answer; every lifecycle override and render method
 * stays fixed.
 */
public class UserMineFragment extends Fragment {
    /**
     * Holds the views found in onCreateView. It is null before that and again after onDestroyView,
     * which is why each method that touches views re-reads and null-checks it instead of keeping
     * it across calls.
     */
    public FragmentUserMineBinding binding;
    /**
     * Set by loadUserProfile so that a second load cannot start while one is pending. renderState
     * reads it to disable the avatar and header, and in guest mode the device card and register
     * row. Nothing in this class sets it back to false; the field is public and the load job
     * receives this fragment.
     */
    public boolean busy;
    /**
     * Taken in onViewCreated, and only when an ad container exists. It is paused in onPause,
     * resumed in onResume and destroyed on the container in onDestroyView and releaseResources. It
     * stays null when the capability lookup gives null, and every caller checks for that.
     */
    public InlineAdController adManager;
    /**
     * In this class it is only ever reset to 0, in releaseResources and in onDestroyView.
     */
    public long lastPromptTime;
    /**
     * Assigned in onViewCreated from a ViewModelProvider scoped to this fragment, so the same
     * instance survives configuration changes. Methods that need it before then report the missing
     * field and end in an exception. releaseResources is the exception to this: it skips its reset
     * when the field is null.
     */
    public MineViewModel viewModel;
    public final LazyValue2 refreshCallback = new LazyValue2(new SwitchFunction0(this, 19));
    /**
     * Activity-result launchers must be registered before the fragment reaches CREATED, and these
     * field initialisers meet that rule. Each one gets a QrScanResultHandler with its own number.
     * Together with the four fragment-result listeners in onViewCreated, the numbers 0 to 6 are
     * each used once.
     */
    public final ActivityResultLauncher profileEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QrScanResultHandler(this, 2));
    public final ActivityResultLauncher switchTenantLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QrScanResultHandler(this, 3));
    public final ActivityResultLauncher storeBindLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QrScanResultHandler(this, 4));

    /**
     * Shows the bind dialog only when the page can show it and none is already up. Each guard
     * returns early. The view must be RESUMED, and getViewLifecycleOwner itself throws if no view
     * exists. The view model must allow a prompt for userId. The child fragment manager must not
     * have saved its state. No dialog with the same tag may already be attached.
     */
    public static final void showWechatBindDialog(UserMineFragment fragment, long userId) {
        if (!fragment.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }

        // A missing viewModel is reported by field name and then ends the call, because throw null
        // raises a NullPointerException. The same pattern recurs in the lifecycle methods below.
        if (fragment.viewModel == null) {
            ObjectUtils.reportMissing("viewModel");
            throw null;
        }

        if (!fragment.viewModel.canPromptWechatBind(userId)) {
            return;
        }

        // showNow commits synchronously and would throw IllegalStateException once state is saved,
        // so the method gives up here instead.
        if (fragment.getChildFragmentManager().isStateSaved()) {
            return;
        }
        // Uses the same string as the fragment-result key registered in onViewCreated. If a dialog
        // is already attached under it, the prompt is showing and no duplicate is added.
        if (fragment.getChildFragmentManager().findFragmentByTag("UserMineWechatBindDialog") != null) {
            return;
        }

        // showNow attaches the dialog before it returns, so a call made right after this one finds
        // it by tag and stops.
        new WechatBindDialog().showNow(fragment.getChildFragmentManager(), "UserMineWechatBindDialog");
        if (fragment.viewModel == null) {
            ObjectUtils.reportMissing("viewModel");
            throw null;
        }

        // The PrefsDataStore job for this userId runs in the view-model scope. A view destroyed
        // while the dialog is up does not cancel it; only clearing the view model does.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(fragment.viewModel), null, null, new PrefsDataStore(userId, null), 3);
    }

    /**
     * Returns the ThemeAware capability from AsterManager.typeImage, or null when the lookup
     * returns null or throws anything at all. Callers read null as no session and fall back to the
     * signed-out look.
     */
    public static ThemeAware getSession() {
        try {
            return (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Tears down the ad in its container and clears page state without touching the view. Unlike
     * onDestroyView, it leaves binding and adManager in place.
     */
    public final void releaseResources() {
        InlineAdController controller;
        RelativeLayout container;
        if ((container = getAdContainer()) != null && (controller = this.adManager) != null) {
            controller.destroy(container);
        }

        // With no view model, neither the reset nor the settings child lookup below happens.
        this.lastPromptTime = 0L;
        if (this.viewModel != null) {
            this.viewModel.reset();
            // findFragmentById returns whatever fragment sits in the container; the instanceof
            // test leaves any other type untouched.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.user_redesign_settings_container);
            UserMineSettingsFragment userMineSettingsFragment;

            if (fragment instanceof UserMineSettingsFragment) {
                userMineSettingsFragment = (UserMineSettingsFragment) fragment;
            } else {
                userMineSettingsFragment = null;
            }

            if (userMineSettingsFragment != null) {
                userMineSettingsFragment.resetLogoffViews();
            }
        }
    }

    /** Groups an 11-digit number as 3-4-4 and a 10-digit number as 3-3-4; anything else is returned as given. */
    public static String formatPhone(String input) {
        String digits;

        StringBuilder destination = new StringBuilder();

        // Character.isDigit also accepts digits from other scripts, such as full-width ones, and
        // keeps them unchanged in the grouped output. A null input throws at input.length().
        for (int i = 0, n = input.length(); i < n; i++) {
            char c = input.charAt(i);

            if (Character.isDigit(c))
                destination.append(c);
        }
        digits = destination.toString();

        int size = digits.length();

        // Examples: "123-4567-8901" keeps 11 digits and becomes "123 4567 8901". "(012) 345-6789"
        // keeps 10 digits and becomes "012 345 6789". A 12-digit input comes back as given,
        // separators included, and so does an empty string.
        return size != 11 ? ((size != 10) ? input : (
                digits.substring(0, 3) + " "
                        + digits.substring(3, 6) + " "
                        + digits.substring(6))) : (digits.substring(0, 3) + " "
                + digits.substring(3, 7) + " "
                + digits.substring(7));
    }

    /**
     * A count of 0 or below hides the badge and leaves its old text. For example, 7 shows "7" and
     * 100 shows "99+".
     */
    public static void setBadgeCount(TextView badgeView, int count) {
        boolean visible = (count > 0);

        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            badgeView.setText((count > 99) ? "99+" : String.valueOf(count));
        }
    }

    /**
     * Characters matched by CharsKt.isWhitespace are removed before the tel: URI is built.
     * ACTION_DIAL only opens the dialer and places no call. Any failure, including having no
     * dialer app, ends in a toast instead of an exception.
     */
    public final void dialPhone(String phone) {
        String number;

        StringBuilder destination = new StringBuilder();
        int i = 0, n = phone.length();
        // Example: " 400 123 4567" becomes "4001234567", giving tel:4001234567. Characters that
        // are not whitespace, such as '-' or '+', are kept.
        for (; i < n; i++) {
            char c = phone.charAt(i);
            boolean bool = CharsKt.isWhitespace(c);
            if (!bool)
                destination.append(c);
        }
        number = destination.toString();
        Uri data = Uri.parse("tel:" + number);
        try {
            Intent intent = new Intent("android.intent.action.DIAL", data);
            startActivity(intent);
        } catch (Throwable ex) {
            ToastHelper.show(requireContext(), R.string.user_mine_customer_service_dial_failed, StatusLevel.INFO);
        }
    }

    public boolean isGuestMode() {
        return false;
    }

    /**
     * Starts at most one profile load at a time and returns at once while busy or with no session.
     * Otherwise it sets busy, re-renders the current state so that the avatar and header show as
     * disabled, and launches the CoroutineRunner job on the view lifecycle scope, which cancels
     * the job if the view is destroyed first.
     */
    public final void loadUserProfile() {
        if (this.busy)
            return;
        ThemeAware session = getSession();
        if (session == null)
            return;
        this.busy = true;

        if (this.viewModel == null) {
            ObjectUtils.reportMissing("viewModel");
            throw null;
        }
        // The current value is cast and passed on. renderState reads its fields without null
        // checks, so the view model's state must already hold a value.
        renderState((UserMineUiState) this.viewModel.getUiState().getValue());

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new CoroutineRunner(session, this, null, 28), 3);
    }

    /**
     * Returns the ad container only while the binding exists and not in guest mode, and null
     * otherwise. The ad pause, resume and destroy calls use null to skip their work.
     */
    public final RelativeLayout getAdContainer() {
        FragmentUserMineBinding fragmentUserMineBinding = this.binding;
        if (fragmentUserMineBinding != null) {
            RelativeLayout relativeLayout = fragmentUserMineBinding.rlMineAdView;
            if (!isGuestMode()) {
                return relativeLayout;
            }
        }
        return null;
    }

    /**
     * With an active session the view model opens the profile page. Otherwise the profile load path
     * runs, which does nothing without a session.
     */
    public final void refreshProfile() {
        // This is the same signed-in test renderState applies, so the profile action fires only
        // for the case that the page draws as signed in.
        if (getSession() != null && ThemeAware.isThemeActive()) {

            if (this.viewModel == null) {
                ObjectUtils.reportMissing("viewModel");
                throw null;
            }
            this.viewModel.onAction(MineAction.Profile.INSTANCE);
        } else {
            loadUserProfile();
        }
    }

    /**
     * Returns true when WebHelper.openWebPage returned normally. It returns false when anything
     * threw, including requireContext() on a detached fragment, so callers can fall back without
     * catching anything.
     */
    public final boolean openWebPage(String url, String title) {
        boolean bool;

        try {
            Context context = requireContext();

            WebHelper.openWebPage(context, url, title, true, true, true, true, Placement.TENANT, ConfigSource.DEFAULT);

            bool = true;
        } catch (Throwable throwable) {
            bool = false;
        }
        return bool;
    }

    public final void renderState(UserMineUiState state) {
        // Draws nothing while the binding is null, so calls that arrive before onCreateView or
        // after onDestroyView are ignored.
        FragmentUserMineBinding fragmentUserMineBinding = this.binding;
        if (fragmentUserMineBinding != null) {
            View headerProfile = fragmentUserMineBinding.headerProfile;
            View avatarView = fragmentUserMineBinding.avatar;
            SwipeRefreshLayout swipeRefreshLayout1 = fragmentUserMineBinding.refreshLayout;
            View profileBlock = fragmentUserMineBinding.profileBlock;
            AppCompatButton appCompatButton = fragmentUserMineBinding.wechatButton;
            TextView textView2 = fragmentUserMineBinding.nicknameText;
            TextView textView1 = fragmentUserMineBinding.roleText;

            // Signed in means that a session capability exists and ThemeAware.isThemeActive() is
            // true. Most of the branches below key on this flag.
            boolean bool = getSession() != null && ThemeAware.isThemeActive();

            // Signed-out users see an empty state instead of the last loaded one
            UserMineUiState userMineUiState;
            if (bool) {
                userMineUiState = state;
            } else {
                userMineUiState = new UserMineUiState(null, null, null, null, null, null, false, 511);
            }

            // Pull-to-refresh works only while signed in. The refreshing flag comes from whichever
            // state was chosen above, so a signed-out page uses the empty state's flag.
            swipeRefreshLayout1.setEnabled(bool);

            boolean refreshing = userMineUiState.refreshing;
            UserProfile userProfile = userMineUiState.profile;
            LiveRoomInfo liveRoom = userMineUiState.liveRoom;

            swipeRefreshLayout1.setRefreshing(refreshing);
            // The profile, live-room, badge, store-service and device objects are read without
            // null checks, so every state must carry them, including the empty one built above.
            String avatarUrl = userProfile.avatarUrl;

            // The binding is re-read for each section. Within one call it is the same object as
            // fragmentUserMineBinding, since nothing here clears it.
            FragmentUserMineBinding fragmentUserMineBinding1 = this.binding;
            if (fragmentUserMineBinding1 != null) {
                ShapeableImageView shapeableImageView = fragmentUserMineBinding1.avatar;

                shapeableImageView.setScaleType(!bool ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);

                // Stroke width is in pixels: 2.67 times the density, for example 8.01 px at
                // density 3.0. It is 0 when signed out, and the image is then fitted instead of
                // cropped.
                shapeableImageView.setStrokeWidth(!bool ? 0.0F : getResources().getDisplayMetrics().density * 2.67F);

                if (!bool) {
                    Integer placeholderRes = R.drawable.user_redesign_guest_avatar;

                    // Placeholder, error and fallback all point at the guest drawable, so the
                    // avatar shows it whatever the outcome of the load.
                    Glide.with(shapeableImageView)
                            .load(placeholderRes)
                            .placeholder(R.drawable.user_redesign_guest_avatar).error(R.drawable.user_redesign_guest_avatar)
                            .fallback(R.drawable.user_redesign_guest_avatar).into(shapeableImageView);

                } else if (avatarUrl != null && !StringUtils.isBlank(avatarUrl)) {
                    // A null or blank URL falls back to the default avatar drawable instead of
                    // attempting a load.
                    ImageLoader.load(shapeableImageView, avatarUrl);
                } else {
                    ImageLoader.load(shapeableImageView, R.drawable.user_ic_mine_2026_avatar);
                }
            }
            String nickname = userProfile.nickname;

            // A blank nickname is nulled so that it shows "--". The same "--" in defaultText is
            // reused later for the store id.
            if (StringUtils.isBlank(nickname)) {
                nickname = null;
            }
            String defaultText = "--";
            textView2.setText((nickname != null) ? nickname : "--");

            textView1.setText(userProfile.roleLabel);

            // The label follows wechatBound. The button's enabled state comes from
            // canShowProfile() on the state, not from the session test.
            appCompatButton.setText(userProfile.wechatBound ? R.string.user_mine_sync_wechat : R.string.user_mine_bind_wechat);

            appCompatButton.setEnabled(userMineUiState.canShowProfile());

            // While loadUserProfile's load is pending, busy disables both tap targets of the
            // header.
            avatarView.setEnabled(!this.busy);
            headerProfile.setEnabled(!this.busy);
            textView2.setTextSize(bool ? 16.0F : 18.0F);
            textView1.setTextSize(bool ? 12.0F : 13.0F);

            textView1.setTextColor(Color.parseColor(bool ? "#64748B" : "#FFFFFF"));

            textView1.setBackgroundResource(bool ? R.drawable.user_redesign_bg_id : 0);
            // Padding is rounded to whole pixels. At density 2.75, 8dp gives 22 px, and 3dp gives
            // 8.25, which rounds to 8. Both are 0 when signed out, and the role text then also
            // loses its background.
            int horizontal = (bool ? MathKt.roundToInt(8.0F * getResources().getDisplayMetrics().density) : 0);

            int vertical = (bool ? MathKt.roundToInt(3.0F * getResources().getDisplayMetrics().density) : 0);

            textView1.setPadding(horizontal, vertical, horizontal, vertical);

            // The same label goes on the avatar and the header, so screen readers announce the
            // same destination for either tap.
            String profileNavigationLabel = getString(bool ? R.string.user_mine_edit_profile : R.string.user_redesign_guest_title);

            avatarView.setContentDescription(profileNavigationLabel);
            headerProfile.setContentDescription(profileNavigationLabel);
            appCompatButton.setVisibility(bool ? View.VISIBLE : View.GONE);
            fragmentUserMineBinding.editProfileButton.setVisibility(bool ? View.VISIBLE : View.GONE);
            fragmentUserMineBinding.memberBadge.setVisibility(bool ? View.VISIBLE : View.GONE);
            // Runs after the nickname and role were set, so in guest mode a signed-out user sees
            // the guest title and subtitle in place of "--" and the role label.
            if (isGuestMode() && !bool) {
                textView2.setText(R.string.user_redesign_guest_title);
                textView1.setText(R.string.user_redesign_guest_subtitle);
            }
            String title = liveRoom.title;

            String subtitle = liveRoom.addressText;

            FragmentUserMineBinding fragmentUserMineBinding2 = this.binding;
            if (fragmentUserMineBinding2 != null) {
                TextView textView = fragmentUserMineBinding2.profileTitleText;
                textView.setText(title);
                fragmentUserMineBinding2.profileSubtitleText.setText(subtitle);
                textView.setVisibility(StringUtils.isBlank(title) ? View.GONE : View.VISIBLE);
                fragmentUserMineBinding2.profileSubtitleRow.setVisibility(StringUtils.isBlank(subtitle) ? View.GONE : View.VISIBLE);

                // The whole row hides only when the title and the subtitle are both blank. Each
                // part also hides on its own when it is blank.
                fragmentUserMineBinding2.profileRow.setVisibility(!StringUtils.isBlank(title) || !StringUtils.isBlank(subtitle) ? View.VISIBLE : View.GONE);
            }

            // When hasTenant is true, the live-room block, room row and info row show and the
            // bind-store and unbound rows hide. When it is false, the reverse holds. The status
            // row shows only for a bound tenant outside guest mode.
            boolean bound = liveRoom.hasTenant;

            fragmentUserMineBinding.liveRoomBlock.setVisibility(bound ? View.VISIBLE : View.GONE);

            fragmentUserMineBinding.bindStoreRow.setVisibility(bound ? View.GONE : View.VISIBLE);
            fragmentUserMineBinding.liveUnboundRow.setVisibility(bound ? View.GONE : View.VISIBLE);
            fragmentUserMineBinding.liveRoomRow.setVisibility(bound ? View.VISIBLE : View.GONE);

            fragmentUserMineBinding.liveRoomInfoRow.setVisibility(bound ? View.VISIBLE : View.GONE);

            fragmentUserMineBinding.liveStatusRow.setVisibility((bound && !isGuestMode()) ? View.VISIBLE : View.GONE);

            OrderBadgeCounts orderBadges = userMineUiState.orderBadges;

            FragmentUserMineBinding fragmentUserMineBinding3 = this.binding;
            if (fragmentUserMineBinding3 != null) {
                // Each badge takes one count from OrderBadgeCounts through setBadgeCount, so zero
                // hides it and counts above 99 read "99+".
                setBadgeCount(fragmentUserMineBinding3.badgeAll, orderBadges.waitDeliveryCount);

                setBadgeCount(fragmentUserMineBinding3.badgeDelivering, orderBadges.deliveryingCount);

                setBadgeCount(fragmentUserMineBinding3.badgePreparing, orderBadges.stockCount);

                setBadgeCount(fragmentUserMineBinding3.badgeToSend, orderBadges.waitShipmentCount);
            }

            TextView textView4 = fragmentUserMineBinding.profileIdValue;
            String address = liveRoom.storeIdText;

            // A null or blank store id leaves defaultText at "--", and any other value replaces
            // it.
            if (address != null) {
                if (StringUtils.isBlank(address)) {
                    address = null;
                }
                if (address != null) {
                    defaultText = address;
                }
            }
            textView4.setText(defaultText);
            fragmentUserMineBinding.profileTagText.setText(liveRoom.storeName);
            fragmentUserMineBinding.profileNoteText.setText(liveRoom.uidText);

            fragmentUserMineBinding.profileExtraText.setText(liveRoom.name);
            // The trimmed phone decides the footer. It shows only for a bound tenant whose phone
            // is neither blank nor "---". The same trimmed text is then grouped by formatPhone
            // below.
            String phoneDisplay = StringUtils.trim(liveRoom.contactPhone).toString();

            boolean showFooter = (bound && !StringUtils.isBlank(phoneDisplay) && !phoneDisplay.equals("---"));

            fragmentUserMineBinding.profileFooter.setVisibility(showFooter ? View.VISIBLE : View.GONE);

            // Without the footer, the block gets 12dp of bottom padding, for example 36 px at
            // density 3.0. With the footer, the padding is 0.
            profileBlock.setPadding(profileBlock.getPaddingLeft(), profileBlock.getPaddingTop(), profileBlock.getPaddingRight(),
                    (showFooter ? 0 : MathKt.roundToInt(12.0F * getResources().getDisplayMetrics().density)));

            fragmentUserMineBinding.profileDetailTwo.setText(formatPhone(phoneDisplay));

            fragmentUserMineBinding.mineCouponValue.setText(liveRoom.couponText);
            fragmentUserMineBinding.mineIntegralValue.setText(liveRoom.pointsText);

            String storeImageUrl = liveRoom.logoUrl;

            FragmentUserMineBinding fragmentUserMineBinding4 = this.binding;
            if (fragmentUserMineBinding4 != null) {
                AppCompatImageView appCompatImageView = fragmentUserMineBinding4.storeImage;

                // A null or blank logo URL shows the built-in store drawable.
                if (storeImageUrl != null && !StringUtils.isBlank(storeImageUrl)) {
                    ImageLoader.load(appCompatImageView, storeImageUrl);
                } else {
                    appCompatImageView.setImageResource(R.drawable.user_ic_mine_2026_store);
                }
            }

            UserMineStoreServiceUiState storeService = userMineUiState.storeService;

            FragmentUserMineBinding fragmentUserMineBinding5 = this.binding;

            if (fragmentUserMineBinding5 != null) {
                // The row needs both the state's visible flag and non-guest mode. The five links
                // inside it take only their own flags, so a link can be VISIBLE inside a hidden
                // row.
                fragmentUserMineBinding5.storeServiceRow.setVisibility((storeService.visible && !isGuestMode()) ? View.VISIBLE : View.GONE);

                fragmentUserMineBinding5.storeManagerLink.setVisibility(storeService.storeManagerVisible ? View.VISIBLE : View.GONE);

                fragmentUserMineBinding5.productSupplementLink.setVisibility(storeService.productSupplementVisible ? View.VISIBLE : View.GONE);

                fragmentUserMineBinding5.branchManagerLink.setVisibility(storeService.branchManagerVisible ? View.VISIBLE : View.GONE);

                fragmentUserMineBinding5.bossManagerLink.setVisibility(storeService.bossManagerVisible ? View.VISIBLE : View.GONE);

                fragmentUserMineBinding5.supervisorManagerLink.setVisibility(storeService.supervisorManagerVisible ? View.VISIBLE : View.GONE);
            }

            // The dashboard row follows the same rule as the live status row: a bound tenant and
            // not guest mode.
            fragmentUserMineBinding.dashboardRow.setVisibility((!isGuestMode() && bound) ? View.VISIBLE : View.GONE);

            List devices = userMineUiState.smartDeviceFloor.items;

            FragmentUserMineBinding fragmentUserMineBinding6 = this.binding;
            if (fragmentUserMineBinding6 != null) {
                View view = fragmentUserMineBinding6.deviceCard;

                // Locate the body fat scale among the devices; -1 when there is none
                int index = 0;
                // index counts the items before the first one whose trimmed productId equals
                // body_fat_scale_v1, ignoring case. For ["x", " BODY_FAT_SCALE_V1 "] it stops at
                // 1. Null productIds never match, and an empty list or no match sets it to -1.
                Iterator iterator = devices.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }

                    String productId = ((UserMineSmartDeviceUiState) iterator.next()).productId;

                    if (productId != null && StringUtils.trim(productId).toString().equalsIgnoreCase("body_fat_scale_v1")) {
                        break;
                    }
                    index++;
                }
                // getOrNull takes the index as computed, -1 included, and the same index goes to
                // the card's click listener.
                UserMineSmartDeviceUiState device = (UserMineSmartDeviceUiState) CollectionUtils.getOrNull(devices, index);

                // In guest mode the card shows even without a matching device. Outside guest mode
                // it shows only when a device was found.
                if (isGuestMode() || device != null) {
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new ActionClickListener2(this, index, 1));
                    // The card is disabled only while busy in guest mode.
                    view.setEnabled((!isGuestMode() || !this.busy));

                    TextView textView = fragmentUserMineBinding6.deviceTitle;
                    String displayName = (device != null) ? device.displayName : null;
                    if (displayName != null && StringUtils.isBlank(displayName)) {
                        displayName = null;
                    }

                    textView.setText((displayName != null) ? displayName : getString(R.string.user_mine_device_scale));

                    // Outside guest mode, or in guest mode while signed in, a coming-soon device
                    // shows its comingSoonText. Other devices show the use-device text in guest
                    // mode and the use-now text otherwise. In guest mode while signed out, the
                    // login text shows.
                    fragmentUserMineBinding6.deviceAction.setText((!isGuestMode() || (getSession() != null && ThemeAware.isThemeActive())) ? ((device != null && device.comingSoon) ? device.comingSoonText : getString(isGuestMode() ? R.string.user_profile_use_device : R.string.user_mine_device_use_now)) : getString(R.string.user_profile_login));

                    // In guest mode the image keeps the scale drawable set in onViewCreated; only
                    // outside guest mode is the device icon loaded.
                    if (!isGuestMode()) {
                        ImageView imageView = fragmentUserMineBinding6.deviceImage;
                        String iconUrl = (device != null) ? device.iconUrl : null;
                        if (iconUrl != null && StringUtils.isBlank(iconUrl))
                            iconUrl = null;

                        // Sets SvgDecoder.SVG_ICON_OPTION to true for this load. A null or blank
                        // URL shows the fallback drawable and a failed load shows the error
                        // drawable, both the same device image.
                        Glide.with(imageView)
                                .load(iconUrl).set(SvgDecoder.SVG_ICON_OPTION, Boolean.TRUE)
                                .placeholder(R.drawable.user_mine_device_image).error(R.drawable.user_mine_device_image)
                                .fallback(R.drawable.user_mine_device_image).into(imageView);
                    }
                } else {
                    view.setVisibility(View.GONE);
                    // Clearing the listener keeps a hidden card from holding this fragment and an
                    // outdated index.
                    view.setOnClickListener(null);
                }
            }
            // In guest mode only, reads the saved font scale from private shared preferences (mode
            // 0 is MODE_PRIVATE) under font_scale and matches it against the names of the
            // FontScale constants.
            if (isGuestMode()) {
                FragmentUserMineBinding fragmentUserMineBinding10 = this.binding;
                if (fragmentUserMineBinding10 != null) {
                    ProfileDashboardBinding profileSections = fragmentUserMineBinding10.profileSections;

                    Context context = requireContext();

                    String savedName = context.getApplicationContext().getSharedPreferences("common_font_scale", 0)
                            .getString("font_scale", null);

                    Object found = null;
                    Iterator entries = FontScale.ENTRIES.iterator();
                    while (entries.hasNext()) {
                        Object element = entries.next();
                        if (ObjectUtils.equals(((FontScale) element).name(), savedName)) {
                            found = element;
                            break;
                        }
                    }
                    // No saved value, or a value that matches no constant's name, falls back to
                    // NORMAL.
                    FontScale fontScale = (FontScale) found;

                    int fontLabelRes;
                    // The label follows ordinal order, so reordering the FontScale constants
                    // changes which label shows. An ordinal past 3 calls Debug.fail() and returns,
                    // which leaves the register row below unset.
                    switch ((fontScale == null ? FontScale.NORMAL : fontScale).ordinal()) {
                        case 0:
                            fontLabelRes = R.string.user_mine_settings_font_small;
                            break;
                        case 1:
                            fontLabelRes = R.string.user_mine_settings_font_normal;
                            break;
                        case 2:
                            fontLabelRes = R.string.user_mine_settings_font_large;
                            break;
                        case 3:
                            fontLabelRes = R.string.user_mine_settings_font_extra_large;
                            break;
                        default:
                            Debug.fail();
                            return;
                    }

                    ((TextView) profileSections.profileFontDescription).setText(getString(R.string.user_profile_font_description, getString(fontLabelRes)));

                    TextView registerDescription = (TextView) profileSections.profileRegisterDescription;

                    String registerText;
                    // Signed out shows the login prompt. Signed in shows the profile's
                    // registerHint, or the unavailable text when that hint is blank.
                    if (!bool) {
                        registerText = getString(R.string.user_profile_login);
                    } else {
                        registerText = userProfile.registerHint;
                        if (StringUtils.isBlank(registerText)) {
                            registerText = getString(R.string.user_profile_register_unavailable);
                        }
                    }

                    registerDescription.setText(registerText);

                    ((LinearLayout) profileSections.profileRegister).setEnabled(bool || !this.busy);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_user_mine, container, false);

        // Id of the view looked up last, reported when it is missing
        int missingId = R.id.mine_app_id;
        // Each lookup first records its id in missingId, then nests the next lookup inside its
        // null check. A null result drops out of the nesting to the error call that reports the id
        // recorded last.
        TextView mineAppId = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_app_id);
        if (mineAppId != null) {
        missingId = R.id.mine_app_id_copy;
        ImageButton mineAppIdCopy = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mine_app_id_copy);
        if (mineAppIdCopy != null) {
        missingId = R.id.mine_avatar;
        ShapeableImageView mineAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.mine_avatar);
        if (mineAvatar != null) {
        missingId = R.id.mine_body_scale_image;
        ImageView mineBodyScaleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mine_body_scale_image);
        if (mineBodyScaleImage != null) {
        missingId = R.id.mine_body_scale_layout;
        LinearLayout mineBodyScaleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_body_scale_layout);
        if (mineBodyScaleLayout != null) {
        missingId = R.id.mine_body_scale_name;
        TextView mineBodyScaleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_body_scale_name);
        if (mineBodyScaleName != null) {
        missingId = R.id.mine_body_scale_status;
        TextView mineBodyScaleStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_body_scale_status);
        if (mineBodyScaleStatus != null) {
        missingId = R.id.mine_boss_manage;
        TextView mineBossManage = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_boss_manage);
        if (mineBossManage != null) {
        missingId = R.id.mine_branch_manage;
        TextView mineBranchManage = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_branch_manage);
        if (mineBranchManage != null) {
        missingId = R.id.mine_code_duration;
        LinearLayout mineCodeDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_code_duration);
        if (mineCodeDuration != null) {
        missingId = R.id.mine_code_duration_label;
        // Some ids are only checked for presence and are not kept in the binding. A missing one
        // still aborts view creation.
        if (ViewBindings.findChildViewById(rootView, R.id.mine_code_duration_label) != null) {
        missingId = R.id.mine_code_pickup;
        LinearLayout mineCodePickup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_code_pickup);
        if (mineCodePickup != null) {
        missingId = R.id.mine_code_pickup_label;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_code_pickup_label) != null) {
        missingId = R.id.mine_code_welfare;
        LinearLayout mineCodeWelfare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_code_welfare);
        if (mineCodeWelfare != null) {
        missingId = R.id.mine_code_welfare_label;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_code_welfare_label) != null) {
        missingId = R.id.mine_codes_layout;
        LinearLayout mineCodesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_codes_layout);
        if (mineCodesLayout != null) {
        missingId = R.id.mine_content;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_content) != null) {
        missingId = R.id.mine_coupon;
        LinearLayout mineCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_coupon);
        if (mineCoupon != null) {
        missingId = R.id.mine_coupon_value;
        TextView mineCouponValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_coupon_value);
        if (mineCouponValue != null) {
        missingId = R.id.mine_customer_service;
        LinearLayout mineCustomerService = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_customer_service);
        if (mineCustomerService != null) {
        missingId = R.id.mine_edit_profile;
        ImageView mineEditProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mine_edit_profile);
        if (mineEditProfile != null) {
        missingId = R.id.mine_header_actions;
        ConstraintLayout mineHeaderActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mine_header_actions);
        if (mineHeaderActions != null) {
        missingId = R.id.mine_header_background_end;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_header_background_end) != null) {
        missingId = R.id.mine_header_layout;
        LinearLayout mineHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_header_layout);
        if (mineHeaderLayout != null) {
        missingId = R.id.mine_header_profile;
        LinearLayout mineHeaderProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_header_profile);
        if (mineHeaderProfile != null) {
        missingId = R.id.mine_integral;
        LinearLayout mineIntegral = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_integral);
        if (mineIntegral != null) {
        missingId = R.id.mine_integral_value;
        TextView mineIntegralValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_integral_value);
        if (mineIntegralValue != null) {
        missingId = R.id.mine_live_address;
        TextView mineLiveAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_live_address);
        if (mineLiveAddress != null) {
        missingId = R.id.mine_live_bind_store;
        TextView mineLiveBindStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_live_bind_store);
        if (mineLiveBindStore != null) {
        missingId = R.id.mine_live_body;
        FrameLayout mineLiveBody = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.mine_live_body);
        if (mineLiveBody != null) {
        missingId = R.id.mine_live_complaint_hotline;
        LinearLayout mineLiveComplaintHotline = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_live_complaint_hotline);
        if (mineLiveComplaintHotline != null) {
        missingId = R.id.mine_live_complaint_hotline_number;
        TextView mineLiveComplaintHotlineNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_live_complaint_hotline_number);
        if (mineLiveComplaintHotlineNumber != null) {
        missingId = R.id.mine_live_inner;
        LinearLayout mineLiveInner = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_live_inner);
        if (mineLiveInner != null) {
        missingId = R.id.mine_live_logo;
        ShapeableImageView mineLiveLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.mine_live_logo);
        if (mineLiveLogo != null) {
        missingId = R.id.mine_live_name;
        TextView mineLiveName = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_live_name);
        if (mineLiveName != null) {
        missingId = R.id.mine_live_room;
        LinearLayout mineLiveRoom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_live_room);
        if (mineLiveRoom != null) {
        missingId = R.id.mine_live_store;
        TextView mineLiveStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_live_store);
        if (mineLiveStore != null) {
        missingId = R.id.mine_live_uid;
        TextView mineLiveUid = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_live_uid);
        if (mineLiveUid != null) {
        missingId = R.id.mine_live_unbound;
        LinearLayout mineLiveUnbound = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_live_unbound);
        if (mineLiveUnbound != null) {
        missingId = R.id.mine_member;
        FrameLayout mineMember = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.mine_member);
        if (mineMember != null) {
        missingId = R.id.mine_member_text;
        TextView mineMemberText = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_member_text);
        if (mineMemberText != null) {
        missingId = R.id.mine_nickname;
        TextView mineNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_nickname);
        if (mineNickname != null) {
        missingId = R.id.mine_order_all;
        TextView mineOrderAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_order_all);
        if (mineOrderAll != null) {
        missingId = R.id.mine_order_delivering;
        LinearLayout mineOrderDelivering = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_order_delivering);
        if (mineOrderDelivering != null) {
        missingId = R.id.mine_order_delivering_badge;
        TextView mineOrderDeliveringBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_order_delivering_badge);
        if (mineOrderDeliveringBadge != null) {
        missingId = R.id.mine_order_layout;
        LinearLayout mineOrderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_order_layout);
        if (mineOrderLayout != null) {
        missingId = R.id.mine_order_preparing;
        LinearLayout mineOrderPreparing = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_order_preparing);
        if (mineOrderPreparing != null) {
        missingId = R.id.mine_order_preparing_badge;
        TextView mineOrderPreparingBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_order_preparing_badge);
        if (mineOrderPreparingBadge != null) {
        missingId = R.id.mine_order_to_pickup;
        LinearLayout mineOrderToPickup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_order_to_pickup);
        if (mineOrderToPickup != null) {
        missingId = R.id.mine_order_to_pickup_badge;
        TextView mineOrderToPickupBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_order_to_pickup_badge);
        if (mineOrderToPickupBadge != null) {
        missingId = R.id.mine_order_to_send;
        LinearLayout mineOrderToSend = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_order_to_send);
        if (mineOrderToSend != null) {
        missingId = R.id.mine_order_to_send_badge;
        TextView mineOrderToSendBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_order_to_send_badge);
        if (mineOrderToSendBadge != null) {
        missingId = R.id.mine_product_supplement;
        TextView mineProductSupplement = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_product_supplement);
        if (mineProductSupplement != null) {
        missingId = R.id.mine_profile_badges;
        ConstraintLayout mineProfileBadges = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mine_profile_badges);
        if (mineProfileBadges != null) {
        missingId = R.id.mine_profile_dashboard;
        // From here, the children are searched within mineProfileDashboard instead of rootView,
        // and a failure reports missingDashboardId.
        View mineProfileDashboard = ViewBindings.findChildViewById(rootView, R.id.mine_profile_dashboard);
        if (mineProfileDashboard != null) {
        // Views inside the included dashboard report their own missing id
        int missingDashboardId = R.id.profile_font;
        LinearLayout profileFont = (LinearLayout) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_font);
        if (profileFont != null) {
        missingDashboardId = R.id.profile_font_description;
        TextView profileFontDescription = (TextView) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_font_description);
        if (profileFontDescription != null) {
        missingDashboardId = R.id.profile_hotline;
        LinearLayout profileHotline = (LinearLayout) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_hotline);
        if (profileHotline != null) {
        missingDashboardId = R.id.profile_hotline_number;
        TextView profileHotlineNumber = (TextView) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_hotline_number);
        if (profileHotlineNumber != null) {
        missingDashboardId = R.id.profile_register;
        LinearLayout profileRegister = (LinearLayout) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_register);
        if (profileRegister != null) {
        missingDashboardId = R.id.profile_register_description;
        TextView profileRegisterDescription = (TextView) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_register_description);
        if (profileRegisterDescription != null) {
        missingDashboardId = R.id.profile_settings;
        LinearLayout profileSettings = (LinearLayout) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_settings);
        if (profileSettings != null) {
        missingDashboardId = R.id.profile_settings_description;
        if (ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_settings_description) != null) {
        missingDashboardId = R.id.profile_update;
        TextView profileUpdate = (TextView) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_update);
        if (profileUpdate != null) {
        missingDashboardId = R.id.profile_version;
        TextView profileVersion = (TextView) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_version);
        if (profileVersion != null) {
        missingDashboardId = R.id.profile_version_row;
        LinearLayout profileVersionRow = (LinearLayout) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_version_row);
        if (profileVersionRow != null) {
        missingDashboardId = R.id.profile_website;
        LinearLayout profileWebsite = (LinearLayout) ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_website);
        if (profileWebsite != null) {
        missingDashboardId = R.id.profile_website_description;
        if (ViewBindings.findChildViewById(mineProfileDashboard, R.id.profile_website_description) != null) {
        // Built only after all thirteen dashboard ids are found. The dashboard view is cast to
        // LinearLayout, which throws ClassCastException for any other type.
        ProfileDashboardBinding profileDashboard = new ProfileDashboardBinding(
                (LinearLayout) mineProfileDashboard, profileFont, profileFontDescription, profileHotline, profileHotlineNumber, profileRegister,
                profileRegisterDescription, profileSettings, profileUpdate, profileVersion, profileVersionRow, profileWebsite);
        missingId = R.id.mine_profile_details;
        ConstraintLayout mineProfileDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mine_profile_details);
        if (mineProfileDetails != null) {
        missingId = R.id.mine_profile_devices_title;
        TextView mineProfileDevicesTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_profile_devices_title);
        if (mineProfileDevicesTitle != null) {
        missingId = R.id.mine_profile_id_row;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_profile_id_row) != null) {
        missingId = R.id.mine_profile_info;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_profile_info) != null) {
        // The fragment's root is the SwipeRefreshLayout itself. This cast throws if the layout
        // root is another type, and the same object is returned at the end.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        missingId = R.id.mine_role;
        TextView mineRole = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_role);
        if (mineRole != null) {
        missingId = R.id.mine_scan;
        TextView mineScan = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_scan);
        if (mineScan != null) {
        missingId = R.id.mine_scroll;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_scroll) != null) {
        missingId = R.id.mine_sections;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_sections) != null) {
        missingId = R.id.mine_service_about;
        TextView mineServiceAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_service_about);
        if (mineServiceAbout != null) {
        missingId = R.id.mine_service_customer;
        TextView mineServiceCustomer = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_service_customer);
        if (mineServiceCustomer != null) {
        missingId = R.id.mine_service_layout;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_service_layout) != null) {
        missingId = R.id.mine_service_settings;
        TextView mineServiceSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_service_settings);
        if (mineServiceSettings != null) {
        missingId = R.id.mine_store_manage;
        TextView mineStoreManage = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_store_manage);
        if (mineStoreManage != null) {
        missingId = R.id.mine_store_service_layout;
        LinearLayout mineStoreServiceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_store_service_layout);
        if (mineStoreServiceLayout != null) {
        missingId = R.id.mine_store_service_title;
        if (ViewBindings.findChildViewById(rootView, R.id.mine_store_service_title) != null) {
        missingId = R.id.mine_supervisor_manage;
        TextView mineSupervisorManage = (TextView) ViewBindings.findChildViewById(rootView, R.id.mine_supervisor_manage);
        if (mineSupervisorManage != null) {
        missingId = R.id.mine_switch_live_room;
        ImageButton mineSwitchLiveRoom = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mine_switch_live_room);
        if (mineSwitchLiveRoom != null) {
        missingId = R.id.mine_top_background;
        View mineTopBackground = ViewBindings.findChildViewById(rootView, R.id.mine_top_background);
        if (mineTopBackground != null) {
        missingId = R.id.mine_user_profile;
        LinearLayout mineUserProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_user_profile);
        if (mineUserProfile != null) {
        missingId = R.id.mine_wechat;
        AppCompatButton mineWechat = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.mine_wechat);
        if (mineWechat != null) {
        missingId = R.id.mine_welfare_mall;
        LinearLayout mineWelfareMall = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mine_welfare_mall);
        if (mineWelfareMall != null) {
        missingId = R.id.rl_mine_ad_view;
        RelativeLayout rlMineAdView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_mine_ad_view);
        if (rlMineAdView != null) {
        missingId = R.id.user_redesign_settings_container;
        LinearLayout userRedesignSettingsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_redesign_settings_container);
        if (userRedesignSettingsContainer != null) {
        missingId = R.id.user_redesign_store_illustration;
        if (ViewBindings.findChildViewById(rootView, R.id.user_redesign_store_illustration) != null) {
        missingId = R.id.user_redesign_store_title;
        if (ViewBindings.findChildViewById(rootView, R.id.user_redesign_store_title) != null) {
        // Stored only when every id was found, so a non-null binding holds all of these views.
        // refreshLayout fills two argument positions.
        this.binding = new FragmentUserMineBinding(refreshLayout, mineAppId, mineAppIdCopy, mineAvatar, mineBodyScaleImage, mineBodyScaleLayout,
                mineBodyScaleName, mineBodyScaleStatus, mineBossManage, mineBranchManage, mineCodeDuration, mineCodePickup, mineCodeWelfare,
                mineCodesLayout, mineCoupon, mineCouponValue, mineCustomerService, mineEditProfile, mineHeaderActions,
                mineHeaderLayout, mineHeaderProfile, mineIntegral, mineIntegralValue, mineLiveAddress,
                mineLiveBindStore, mineLiveBody, mineLiveComplaintHotline, mineLiveComplaintHotlineNumber, mineLiveInner, mineLiveLogo,
                mineLiveName, mineLiveRoom, mineLiveStore, mineLiveUid, mineLiveUnbound, mineMember, mineMemberText, mineNickname,
                mineOrderAll, mineOrderDelivering, mineOrderDeliveringBadge, mineOrderLayout, mineOrderPreparing,
                mineOrderPreparingBadge, mineOrderToPickup, mineOrderToPickupBadge, mineOrderToSend, mineOrderToSendBadge,
                mineProductSupplement, mineProfileBadges, profileDashboard, mineProfileDetails, mineProfileDevicesTitle,
                refreshLayout, mineRole, mineScan, mineServiceAbout,
                mineServiceCustomer, mineServiceSettings, mineStoreManage, mineStoreServiceLayout,
                mineSupervisorManage, mineSwitchLiveRoom, mineTopBackground, mineUserProfile, mineWechat, mineWelfareMall, rlMineAdView,
                userRedesignSettingsContainer);
        // The returned view is rootView itself.
        return refreshLayout;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached when an id after the dashboard is missing. The return only runs if
        // raiseNullPointer returns instead of throwing.
        Errors.raiseNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
        return null;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached when a dashboard child is missing. The name comes from missingDashboardId,
        // resolved through the dashboard view's resources.
        Errors.raiseNullPointer("Missing required view with ID: "
                .concat(mineProfileDashboard.getResources().getResourceName(missingDashboardId)));
        return null;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached when an id from mine_app_id through mine_profile_dashboard is missing.
        // getResourceName turns missingId into its package:type/name form for the message.
        Errors.raiseNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // The ad must be destroyed before binding is cleared, because getAdContainer reaches the
        // container through the binding and would return null afterwards.
        RelativeLayout relativeLayout = getAdContainer();
        if (relativeLayout != null) {
            InlineAdController inlineAdController = this.adManager;
            if (inlineAdController != null) {
                inlineAdController.destroy(relativeLayout);
            }
        }
        this.lastPromptTime = 0L;
        // Dropping adManager and binding releases the destroyed views. onCreateView and
        // onViewCreated set both again for a new view.
        this.adManager = null;
        this.binding = null;
        // super runs last, after the cleanup scoped to the view.
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        if (this.viewModel == null) {
            ObjectUtils.reportMissing("viewModel");

            throw null;
        }
        // Every pause clears the view model's wxOpenedForeground flag before the ad is paused, and
        // super runs afterwards.
        this.viewModel.wxOpenedForeground = false;
        RelativeLayout relativeLayout = getAdContainer();
        if (relativeLayout != null) {
            InlineAdController inlineAdController = this.adManager;
            if (inlineAdController != null) {
                inlineAdController.pause(relativeLayout);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // super runs first. The ad then resumes and the page is redrawn from the current state,
        // which also re-evaluates the session test in renderState.
        super.onResume();
        RelativeLayout relativeLayout = getAdContainer();
        if (relativeLayout != null) {
            InlineAdController inlineAdController = this.adManager;
            if (inlineAdController != null) {
                inlineAdController.resume(relativeLayout);
            }
        }
        if (this.viewModel == null) {
            ObjectUtils.reportMissing("viewModel");

            throw null;
        }
        renderState((UserMineUiState) this.viewModel.getUiState().getValue());
    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, not to the host
        // activity.
        this.viewModel = new ViewModelProvider(this).get(MineViewModel.class);

        // The binder is built on the host activity and receives the view model's components
        // together with the view lifecycle owner.
        UiComponentBinder uiComponentBinder = new UiComponentBinder(Objects.requireNonNull(requireActivity()));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            ObjectUtils.reportMissing("viewModel");
            throw null;
        }
        List list = CoroutineUtils.listOf(baseViewModel.components);

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        uiComponentBinder.bind(list, lifecycleOwner);
        FragmentUserMineBinding fragmentUserMineBinding = this.binding;
        if (fragmentUserMineBinding != null) {
            ImageView imageView = fragmentUserMineBinding.deviceImage;

            TextView textView1 = fragmentUserMineBinding.deviceTitle;

            TextView textView2 = fragmentUserMineBinding.deviceAction;

            View view1 = fragmentUserMineBinding.deviceCard;

            // The guest and logged-in blocks are set once here from isGuestMode(), and renderState
            // leaves them alone.
            fragmentUserMineBinding.loggedInBlock.setVisibility(isGuestMode() ? View.GONE : View.VISIBLE);
            fragmentUserMineBinding.guestBlock.setVisibility(isGuestMode() ? View.VISIBLE : View.GONE);
            fragmentUserMineBinding.profileBlock.setVisibility(isGuestMode() ? View.GONE : View.VISIBLE);

            fragmentUserMineBinding.guestHeaderBlock.setVisibility(isGuestMode() ? View.VISIBLE : View.GONE);

            // Any fragment already in the settings container, including one restored from saved
            // state, is removed synchronously with commitNow before the page is set up.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.user_redesign_settings_container);
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
            }
            fragmentUserMineBinding.guestStoreBlock.setVisibility(isGuestMode() ? View.VISIBLE : View.GONE);

            if (isGuestMode()) {
                // Guest header padding is 15.5dp on both sides, for example 31 px at density 2.0.
                // The top padding becomes 0 and the bottom padding is kept.
                int padding = MathKt.roundToInt(getResources().getDisplayMetrics().density * 15.5F);
                View headerView = fragmentUserMineBinding.headerView;
                headerView.setPadding(padding, 0, padding, headerView.getPaddingBottom());
                fragmentUserMineBinding.pageBackground.setBackgroundResource(R.drawable.user_profile_bg_page);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the device card grows with its
                // content from a 70.5dp minimum, for example 141 px at density 2.0.
                view1.getLayoutParams().height = -2;
                view1.setMinimumHeight(MathKt.roundToInt(getResources().getDisplayMetrics().density * 70.5F));
                view1.setPadding(view1.getPaddingLeft(), MathKt.roundToInt(getResources().getDisplayMetrics().density * 11.0F),
                        view1.getPaddingRight(), MathKt.roundToInt(getResources().getDisplayMetrics().density * 11.0F));
                textView1.setMaxLines(Integer.MAX_VALUE);

                textView1.setTextColor(requireContext().getColor(R.color.user_mine_text_strong));

                view1.setBackgroundResource(R.drawable.user_profile_bgs_card);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(R.drawable.user_profile_scale);
                // The action label copies the card's pressed and enabled state, and -1 is the ARGB
                // value for white.
                textView2.setDuplicateParentStateEnabled(true);

                textView2.setTextColor(-1);

                textView2.setBackgroundResource(R.drawable.user_profile_bgs_device);
                // The action label gets 14dp by 8dp of padding, which is 42 px by 24 px at density
                // 3.0.
                textView2.setPadding(MathKt.roundToInt(getResources().getDisplayMetrics().density * 14.0F),
                        MathKt.roundToInt(getResources().getDisplayMetrics().density * 8.0F),
                        MathKt.roundToInt(getResources().getDisplayMetrics().density * 14.0F),
                        MathKt.roundToInt(getResources().getDisplayMetrics().density * 8.0F));
            }
        }
        if (isGuestMode()) {
            FragmentUserMineBinding fragmentUserMineBinding1 = this.binding;
            if (fragmentUserMineBinding1 != null) {
                // Each guest dashboard row gets a listener. MineClickListener takes the numbers 0
                // to 3, and the website row takes IndexedClickListener number 24, the one number
                // that the header and order views below do not use.
                ProfileDashboardBinding profileSections = fragmentUserMineBinding1.profileSections;

                ((LinearLayout) profileSections.profileWebsite).setOnClickListener(new IndexedClickListener(this, 24));

                ((LinearLayout) profileSections.profileFont).setOnClickListener(new MineClickListener(this, 0));

                ((LinearLayout) profileSections.profileSettings).setOnClickListener(new MineClickListener(this, 1));

                ((LinearLayout) profileSections.profileRegister).setOnClickListener(new MineClickListener(this, 2));
                TextView textView4 = (TextView) profileSections.profileVersion;

                String versionName;
                try {
                    // Uses the versionName of this app's own package. The checked
                    // NameNotFoundException is rethrown unchecked through sneakyThrow, and a null
                    // name shows as an empty string.
                    versionName = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    throw sneakyThrow(e);
                }

                textView4.setText(getString(R.string.user_redesign_version, versionName == null ? "" : versionName));

                textView4 = (TextView) profileSections.profileUpdate;

                // Underline the update link
                textView4.setPaintFlags(textView4.getPaintFlags() | 0x8);

                ((LinearLayout) profileSections.profileVersionRow).setOnClickListener(new MineClickListener(this, 3));
                // Both collectors run on the view lifecycle scope, so they stop when the view is
                // destroyed.
                LifecycleOwner lifecycleOwner1 = getViewLifecycleOwner();

                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner1), null, null, new ViewLifecycleCollector2(this, null), 3);
                LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();

                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), null, null, new FragmentEarnCollector(this, null), 3);
            }
        }
        FragmentUserMineBinding fragmentUserMineBinding2 = this.binding;
        if (fragmentUserMineBinding2 != null) {
            SwipeRefreshLayout refreshLayout = fragmentUserMineBinding2.pullRefresh;

            View headerView = fragmentUserMineBinding2.headerView;
            // The top padding is read before any insets arrive and is handed to the listener as
            // its base value.
            int headerInitialPadding = headerView.getPaddingTop();

            ViewCompat.setOnApplyWindowInsetsListener(refreshLayout, new LayoutInsetsListener(headerView, headerInitialPadding, 4));
            // requestApplyInsets asks for a new dispatch, so the listener runs even if insets were
            // already dispatched before it was set.
            ViewCompat.requestApplyInsets(refreshLayout);
        }
        FragmentUserMineBinding fragmentUserMineBinding3 = this.binding;
        if (fragmentUserMineBinding3 != null) {
            int[] colors = new int[1];
            SwipeRefreshLayout swipeRefreshLayout = fragmentUserMineBinding3.refreshLayout;
            // The refresh spinner uses the theme's colorPrimary, resolved from the refresh
            // layout's context.
            colors[0] = com.google.android.material.color.MaterialColors.getColor(swipeRefreshLayout, androidx.appcompat.R.attr.colorPrimary);
            swipeRefreshLayout.setColorSchemeColors(colors);

            // The refresh listener receives this fragment and the binding of the current view.
            swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(22, this, fragmentUserMineBinding3));
        }
        // The container starts hidden. adManager is replaced only when the capability lookup
        // returns a controller, so a null lookup keeps the current value.
        RelativeLayout adContainer = getAdContainer();
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
            InlineAdController inlineAdController = (InlineAdController) AsterManager.typeImage.getCapability(InlineAdController.class);
            if (inlineAdController != null) {
                this.adManager = inlineAdController;
            }
        }
        FragmentUserMineBinding fragmentUserMineBinding4 = this.binding;
        if (fragmentUserMineBinding4 != null) {
            // Each view gets an IndexedClickListener with its own number. Together with the
            // website row's 24 above, the numbers 0 to 30 are each used once.
            fragmentUserMineBinding4.profileCard.setOnClickListener(new IndexedClickListener(this, 0));

            fragmentUserMineBinding4.avatar.setOnClickListener(new IndexedClickListener(this, 11));

            fragmentUserMineBinding4.headerProfile.setOnClickListener(new IndexedClickListener(this, 21));

            fragmentUserMineBinding4.profileRow.setOnClickListener(new IndexedClickListener(this, 22));

            fragmentUserMineBinding4.wechatButton.setOnClickListener(new IndexedClickListener(this, 23));

            fragmentUserMineBinding4.editProfileButton.setOnClickListener(new IndexedClickListener(this, 25));

            fragmentUserMineBinding4.liveRoomRow.setOnClickListener(new IndexedClickListener(this, 26));

            fragmentUserMineBinding4.liveRoomInfoRow.setOnClickListener(new IndexedClickListener(this, 27));

            fragmentUserMineBinding4.profileFooter.setOnClickListener(new IndexedClickListener(this, 28));

            fragmentUserMineBinding4.liveUnboundRow.setOnClickListener(new IndexedClickListener(this, 29));

            fragmentUserMineBinding4.profileSubtitleRow.setOnClickListener(new IndexedClickListener(this, 30));

            fragmentUserMineBinding4.ordersAllLink.setOnClickListener(new IndexedClickListener(this, 1));

            fragmentUserMineBinding4.ordersDeliveringLink.setOnClickListener(new IndexedClickListener(this, 2));

            fragmentUserMineBinding4.ordersPreparingLink.setOnClickListener(new IndexedClickListener(this, 3));

            fragmentUserMineBinding4.ordersToPickupLink.setOnClickListener(new IndexedClickListener(this, 4));

            fragmentUserMineBinding4.ordersToSendLink.setOnClickListener(new IndexedClickListener(this, 5));

            fragmentUserMineBinding4.ordersLayoutLink.setOnClickListener(new IndexedClickListener(this, 6));

            fragmentUserMineBinding4.codeDurationRow.setOnClickListener(new IndexedClickListener(this, 7));

            fragmentUserMineBinding4.codePickupRow.setOnClickListener(new IndexedClickListener(this, 8));

            fragmentUserMineBinding4.codeWelfareRow.setOnClickListener(new IndexedClickListener(this, 9));

            fragmentUserMineBinding4.couponRow.setOnClickListener(new IndexedClickListener(this, 10));

            fragmentUserMineBinding4.customerServiceRow.setOnClickListener(new IndexedClickListener(this, 12));

            fragmentUserMineBinding4.memberRow.setOnClickListener(new IndexedClickListener(this, 13));

            fragmentUserMineBinding4.integralRow.setOnClickListener(new IndexedClickListener(this, 14));

            fragmentUserMineBinding4.liveBodyLink.setOnClickListener(new IndexedClickListener(this, 15));

            fragmentUserMineBinding4.storeManagerLink.setOnClickListener(new IndexedClickListener(this, 16));

            fragmentUserMineBinding4.productSupplementLink.setOnClickListener(new IndexedClickListener(this, 17));

            fragmentUserMineBinding4.branchManagerLink.setOnClickListener(new IndexedClickListener(this, 18));

            fragmentUserMineBinding4.bossManagerLink.setOnClickListener(new IndexedClickListener(this, 19));

            fragmentUserMineBinding4.supervisorManagerLink.setOnClickListener(new IndexedClickListener(this, 20));
        }
        FragmentUserMineBinding fragmentUserMineBinding5 = this.binding;
        if (fragmentUserMineBinding5 != null) {
            ConstraintLayout constraintLayout = fragmentUserMineBinding5.mineContent;

            View wechatButton = fragmentUserMineBinding5.wechatButton;

            // The WeChat button's layout listener (button, page, content) is left out: LayoutChangeListener is the
            // home king-kong row's listener and no class in the tree takes this form or tells what it did.
            // wechatButton.addOnLayoutChangeListener(new LayoutChangeListener(wechatButton, this, constraintLayout));
        }
        // Results are keyed by these strings and tied to the view lifecycle owner, so they are
        // delivered only while the view is at least STARTED, and the listeners go away with the
        // view. UserMineWechatBindDialog matches the tag used by showWechatBindDialog.
        getChildFragmentManager()
                .setFragmentResultListener("user_mine_scan_switch_tenant_confirm", getViewLifecycleOwner(), new QrScanResultHandler(this, 5));
        getChildFragmentManager()
                .setFragmentResultListener("user_mine_store_search_bind", getViewLifecycleOwner(), new QrScanResultHandler(this, 6));
        getChildFragmentManager()
                .setFragmentResultListener("UserMineLiveCustomerServiceDialog", getViewLifecycleOwner(), new QrScanResultHandler(this, 1));
        getChildFragmentManager()
                .setFragmentResultListener("UserMineWechatBindDialog", getViewLifecycleOwner(), new QrScanResultHandler(this, 0));
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();

        // Four more jobs start on the view lifecycle scope, each receiving this fragment, and all
        // of them end when the view is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), null, null, new UserStateCollector(this, null), 3);
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();

        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner3), null, null, new ViewLifecycleCollector(this, null), 3);
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();

        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner4), null, null, new FragmentLifecycleCollector(this, null), 3);
        LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();

        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner5), null, null, new StartedLifecycleJob(this, null), 3);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the checked exception leaves the method without
        // a throws clause. The method never returns, and callers write throw sneakyThrow(e) so
        // that the compiler sees the path end.
        throw (T) thrown;
    }
}
