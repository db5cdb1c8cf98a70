/*
 * Shows a live-room promotion dialog built from bundle arguments, then sends the user either into
 * a web page for the live room or out through a close path. onCreateView binds the required child
 * views, onViewCreated reads the summary and wires the click listeners, and onStart sizes the
 * window. Entering the room and dismissing both update the LivePopupController reached through the
 * static popupRef and release a slot in the PopupScheduler. Both check and set the controller's
 * showFailed flag, so only the first of the two reports an outcome. The entered, enteredLive and
 * closeReason fields carry state between the click handlers, onCancel and onDismiss.
 */
package unnamed;

import kotlin.Result.Failure;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.Unit;

public final class LivePopupDialog extends AppCompatDialogFragment {
    /**
     * Weak reference to the holder whose controller receives outcomes; it is static, so it is
     * shared by all instances, and onDismiss clears it only while it still matches activeHolder.
     */
    public static WeakReference popupRef;
    /**
     * Compared with popupRef's target in onDismiss to decide whether both static references are
     * reset.
     */
    public static LivePopupHolder activeHolder;
    public EarnEntranceRepository binding;
    /**
     * Set on the first call to enterLiveRoom so later clicks return early, and so onCancel keeps
     * the recorded close reason.
     */
    public boolean entered;
    /**
     * Tells onDismiss that the live-room outcome was already reported, so it skips emitting a
     * Dismissed outcome.
     */
    public boolean enteredLive;
    /**
     * Reason reported on dismissal; it stays CLOSE_BUTTON unless onCancel switches it to OUTSIDE
     * before any entry.
     */
    public CloseReason closeReason = CloseReason.CLOSE_BUTTON;

    public final void enterLiveRoom(LivePopupSummary summary) {
        if (this.entered) {
            return;
        }
        LogLevel debug = LogLevel.DEBUG;
        ArrayList debugSinks = Logger.sinksFor(debug, "LivePopup");
        if (!debugSinks.isEmpty()) {
            Logger.dispatch(debugSinks, debug, "LivePopup", null, "Force-bind mobile capability not ready; skip gate and enter H5.");
        }

        this.entered = true;
        enteredLive = true;
        // Trimming first means a blank path stays empty and gets no prefix; for example 12345
        // becomes /pages/index/alive?activityId=12345, while /pages/mine, or anything containing
        // ://, passes through unchanged.
        String trim = StringTools.trim(summary.livePath).toString();
        // A bare activity id is expanded to the live room page path.
        String livePath = trim.length() != 0 && !StringTools.contains(trim, "://", false) && !StringPrefix.startsWith(trim, "//", false)
                && (!StringPrefix.startsWith(trim, "/pages/", false) && !StringPrefix.startsWith(trim, "/pages/index/alive?activityId=", false))
                ? "/pages/index/alive?activityId=".concat(trim) : trim;

        LogLevel info = LogLevel.INFO;
        ArrayList infoSinks = Logger.sinksFor(info, "LivePopup");
        if (!infoSinks.isEmpty()) {
            String message = null;
            // Building the message is guarded, so a failure there is logged with its throwable
            // instead of escaping; the info line is skipped when message stays null.
            try {
                message = "Open live room via web. bannerId=" + summary.bannerId;
            } catch (Throwable t) {
                Logger.dispatch(infoSinks, info, "LivePopup", t, "Quill message supplier failed.");
            }
            if (message != null) {
                Logger.dispatch(infoSinks, info, "LivePopup", null, message);
            }
        }
        Object result;
        // Any error from requireContext or openWebPage is captured as a Failure result, so after
        // logging it the method still updates the controller and dismisses.
        try {
            Context context = requireContext();
            WebHelper.openWebPage(context, livePath, null, true, true, true, true, Placement.TENANT, ConfigSource.DEFAULT);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = new Failure(t);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            LogLevel level = LogLevel.ERROR;
            ArrayList errorSinks = Logger.sinksFor(level, "LivePopup");
            if (!errorSinks.isEmpty()) {
                Logger.dispatch(errorSinks, level, "LivePopup", error, "Failed to open live room H5.");
            }
        }
        // The controller update runs whether or not the page opened; showFailed limits it to once
        // per controller, a flag shared with onDismiss.
        Reference controllerRef = popupRef;
        if (controllerRef != null) {
            LivePopupHolder it = (LivePopupHolder) controllerRef.get();
            if (it != null) {
                LivePopupController controller = it.controller;
                if (!controller.showFailed) {
                    controller.showFailed = true;
                    controller.autoPresentSuppressed = true;
                    controller.pendingSummary = null;
                    controller.cachedSummary = null;
                    controller.dialogRef = null;
                    controller.emitOutcome(LiveEnteredOutcome.INSTANCE);
                    PopupScheduler scheduler = LivePopupController.getScheduler();
                    if (scheduler != null) {
                        scheduler.release(PopupKind.LIVING, CloseReason.ENTERED_LIVE_ROOM);
                    }
                }
            }
        }

        // Dismissing here leads to onDismiss, which sees enteredLive and skips the Dismissed
        // outcome.
        dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (!entered) {
            closeReason = CloseReason.OUTSIDE;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        setCancelable(true);
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_dialog_live, container, false);
        // Each required child is looked up in turn, and missingId is advanced before each lookup,
        // so the error text names the first view that is absent.
        int missingId = R.id.popup_live_close;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.popup_live_close);
        if (closeButton != null) {
            missingId = R.id.popup_live_cover;
            AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.popup_live_cover);
            if (cover != null) {
                missingId = R.id.popup_live_enter_button;
                LinearLayout enterButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.popup_live_enter_button);
                if (enterButton != null) {
                    missingId = R.id.popup_live_guide;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.popup_live_guide) != null) {
                        missingId = R.id.popup_live_title;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.popup_live_title) != null) {
                            missingId = R.id.popup_living_container;
                            ConstraintLayout liveContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.popup_living_container);
                            if (liveContainer != null) {
                                LinearLayout root = (LinearLayout) view;
                                // The binding keeps the close button, cover, enter button and
                                // container for onViewCreated; the guide and title views are only
                                // checked for presence.
                                this.binding = new EarnEntranceRepository(root, closeButton, cover, enterButton, liveContainer, 19);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with missingId holding that view's resource
        // id.
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Reference controller = popupRef;
        // The holder is read before the statics may be cleared, so the outcome below still goes to
        // the controller that was active.
        LivePopupHolder last = controller != null ? (LivePopupHolder) controller.get() : null;
        Reference controller2 = popupRef;
        // Only clear the shared reference when it still points at the active holder.
        if ((controller2 != null ? (LivePopupHolder) controller2.get() : null) == activeHolder) {
            popupRef = null;
            activeHolder = null;
        }

        // Skipped when enterLiveRoom already reported; otherwise reports Dismissed with
        // closeReason and releases the LIVING slot with the same reason.
        if (!this.enteredLive && last != null) {
            CloseReason reason = this.closeReason;
            LivePopupController popupController = last.controller;
            if (!popupController.showFailed) {
                popupController.showFailed = true;
                popupController.autoPresentSuppressed = true;
                popupController.pendingSummary = null;
                popupController.cachedSummary = null;
                popupController.dialogRef = null;
                popupController.emitOutcome(new Dismissed(reason));
                PopupScheduler scheduler = LivePopupController.getScheduler();
                if (scheduler != null) {
                    scheduler.release(PopupKind.LIVING, reason);
                }
            }
        }

        // Drops the view binding so the views are not held after dismissal.
        this.binding = null;
    }

    @Override
    // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own background visible.
                window.setBackgroundDrawable(new ColorDrawable(0));

                // Width is 300dp capped at screen width minus 32dp; for example at density 3, a
                // 1080px screen gives min(900, 984) = 900, while a 720px screen gives min(900,
                // 624) = 624.
                float density = getResources().getDisplayMetrics().density;
                int i = (int) (300.0f * density);
                int i2 = getResources().getDisplayMetrics().widthPixels - (int) (density * 32.0f);
                // Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                window.setLayout(i > i2 ? i2 : i, -2);
                window.setDimAmount(0.6f);
                Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    dialog2.setCanceledOnTouchOutside(true);
                }

                Dialog dialog3 = getDialog();
                if (dialog3 != null) {
                    dialog3.setOnKeyListener(new BackKeyListener(this));
                }
            }
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        LivePopupSummary summary = null;
        // A summary is built only when bannerId is present and coverUrl and livePath are
        // non-empty; the title is optional, and an empty title becomes null.
        if (args != null) {
            // Long.MIN_VALUE marks an absent bannerId, so a stored id of exactly that value also
            // counts as missing.
            long bannerId = args.getLong("popup.live.bannerId", Long.MIN_VALUE);
            if (bannerId != Long.MIN_VALUE) {
                String coverUrl = args.getString("popup.live.coverUrl");
                if (coverUrl != null && coverUrl.length() <= 0) {
                    coverUrl = null;
                }
                if (coverUrl != null) {
                    String livePath = args.getString("popup.live.livePath");
                    if (livePath != null && livePath.length() <= 0) {
                        livePath = null;
                    }
                    if (livePath != null) {
                        String string3 = args.getString("popup.live.title");
                        String title = string3 != null && string3.length() > 0 ? string3 : null;
                        summary = new LivePopupSummary(bannerId, title, coverUrl, livePath, livePath);
                    }
                }
            }
        }

        // Missing arguments close the dialog at once; onDismiss then reports Dismissed with the
        // default reason if a holder is registered.
        if (summary == null) {
            LogLevel warn = LogLevel.WARN;
            ArrayList warnSinks = Logger.sinksFor(warn, "LivePopup");
            if (!warnSinks.isEmpty()) {
                Logger.dispatch(warnSinks, warn, "LivePopup", null, "Live dialog missing summary arguments; dismiss.");
            }
            dismissAllowingStateLoss();
            return;
        }
        EarnEntranceRepository binding = this.binding;
        // Without a binding, no listeners are wired.
        if (binding == null) {
            return;
        }

        AppCompatImageView ivCover = (AppCompatImageView) binding.third;
        float density = getResources().getDisplayMetrics().density;
        // Rounds the cover's corners to 3dp through an outline provider combined with outline
        // clipping.
        ivCover.setOutlineProvider(new RoundedOutlineProvider(density * 3.0f));
        ivCover.setClipToOutline(true);
        ImageLoader.load(ivCover, summary.coverUrl);

        ConstraintLayout liveContainer = (ConstraintLayout) binding.fifth;
        // The container and the enter button share one listener type, told apart by the last
        // argument, 0 or 1.
        liveContainer.setOnClickListener(new TrackedClickListener4(this, summary, 0));

        LinearLayout btnEnter = (LinearLayout) binding.fourth;
        btnEnter.setOnClickListener(new TrackedClickListener4(this, summary, 1));

        AppCompatImageView btnClose = (AppCompatImageView) binding.second;
        // Closing here leaves closeReason at CLOSE_BUTTON unless a cancel has already changed it.
        btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
