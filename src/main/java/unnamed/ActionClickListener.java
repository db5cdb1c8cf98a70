/*
 * One click listener multiplexes many unrelated click actions by an integer kind: the constructor
 * stores the kind with a target and a payload, and onClick casts both to the types that kind
 * expects and runs that branch. Most branches forward the payload to a callback held by the target
 * (an adapter or view holder), while others dismiss a dialog before running a follow-up, validate
 * input on an activity, or start a dial intent. Nothing checks the pairing when the listener is
 * built, so a kind paired with the wrong objects only fails with a ClassCastException when the
 * view is tapped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import com.brivelix.life.impl.ui.activity.LifeOilProvinceActivity;
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; it also fixes which types target and payload must have.
     */
    public final int kind;
    /**
     * The object the action runs on, such as an adapter, view holder, dialog, fragment or
     * activity; it is cast per kind.
     */
    public final Object target;
    /**
     * The data or second object of the action, such as a clicked row, a string or a callback; it
     * is cast per kind.
     */
    public final Object payload;

    /**
     * Stores its arguments unchecked; a wrong target or payload type for the kind surfaces only on
     * click.
     */
    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every branch reports the click to FTAutoTrack before acting, so the tap is tracked even
        // when the action is skipped. Any kind without its own case, including values above 28 or
        // below 0, falls through to the default dial branch.
        switch (this.kind) {
            case 28: {
                final ReservationEvent event = (ReservationEvent) this.target;
                final ItemViewHolder6 holder = (ItemViewHolder6) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                // Taps on an inactive event are tracked but otherwise ignored; only an active
                // event reaches the holder's callback.
                if (event.state.active) {
                    holder.callback.invoke(event);
                }
                break;
            } case 27: {
                final ActivityBinding binding = (ActivityBinding) this.target;
                final UserMineLogoffTipActivity activity = (UserMineLogoffTipActivity) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                final Editable editable = ((EditText) binding.codeInput).getText();
                String text;
                // A missing Editable is mapped to null and then to "", so trim never receives
                // null.
                if (editable == null) {
                    text = null;
                } else {
                    text = editable.toString();
                }
                // Surrounding whitespace is dropped, so an input of "  1234 " is sent as "1234".
                final String code = StringUtils.trim((text == null) ? "" : text).toString();
                // Empty or whitespace-only input shows a toast and sends no request.
                if (StringUtils.isBlank(code)) {
                    activity.showToast(R.string.user_mine_logoff_code_required);
                } else {
                    activity.requestLogoff(activity.phone, code);
                }
                break;
            }
            case 26: {
                final UserMineFragment fragment = (UserMineFragment) this.target;
                final String phone = (String) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                fragment.dialPhone(phone);
                break;
            }
            case 25: {
                final BindingHolder bindingHolder = (BindingHolder) this.target;
                final LabelItem labelItem = (LabelItem) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                // Same behaviour as kind 24: only the label of the item reaches the handler, not
                // the item itself.
                bindingHolder.clickHandler.invoke(labelItem.label);
                break;
            }
            case 24: {
                final BindingHolder labelViewHolder = (BindingHolder) this.target;
                final LabelItem labelItem = (LabelItem) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                labelViewHolder.clickHandler.invoke(labelItem.label);
                break;
            }
            case 23: {
                final Dialog dialog = (Dialog) this.target;
                final ScaleWeighingCallback scaleWeighingCallback = (ScaleWeighingCallback) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                // The dialog is dismissed before the callback runs, so whatever the callback opens
                // does not appear under a still-visible dialog; kinds 22, 20 and 17 keep the same
                // order.
                dialog.dismiss();
                scaleWeighingCallback.invoke();
                break;
            }
            case 22: {
                final Dialog dialog2 = (Dialog) this.target;
                final AdActiveFunction adActiveFunction = (AdActiveFunction) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog2.dismiss();
                adActiveFunction.invoke();
                break;
            }
            case 21: {
                final ScanDeviceAdapter scanDeviceAdapter = (ScanDeviceAdapter) this.target;
                final DeviceScanResult scanResult = (DeviceScanResult) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                scanDeviceAdapter.listener.invoke(scanResult);
                break;
            }
            case 20: {
                final Dialog dialog3 = (Dialog) this.target;
                final ReportActionFunction reportActionFunction = (ReportActionFunction) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog3.dismiss();
                reportActionFunction.invoke();
                break;
            }
            case 19: {
                final MeasureHistoryAdapter historyAdapter = (MeasureHistoryAdapter) this.target;
                final ScaleMeasurementRecord scaleMeasurementRecord = (ScaleMeasurementRecord) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                historyAdapter.listener.invoke(scaleMeasurementRecord);
                break;
            }
            // case 18 (a measurement record tapped on the measure page, run as MeasureRecordJob): created nowhere;
            // MeasureRecordJob exists nowhere; left out
            case 17: {
                final Dialog dialog4 = (Dialog) this.target;
                final AdActiveFunction adActiveFunction2 = (AdActiveFunction) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog4.dismiss();
                adActiveFunction2.invoke();
                break;
            }
            case 16: {
                final Dialog dialog5 = (Dialog) this.target;
                final ScaleDeviceManageActivity manageActivity = (ScaleDeviceManageActivity) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog5.dismiss();
                // pendingUnbind blocks a second unbind while one is under way; it is set before
                // the launch, so a quick second tap is ignored, and nothing in this branch clears
                // it again.
                if (!manageActivity.pendingUnbind) {
                    manageActivity.pendingUnbind = true;
                    manageActivity.showLoadingDialog();
                    // The job runs in the activity's lifecycle scope, so it is cancelled when the
                    // activity is destroyed.
                    CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(manageActivity), null, null,
                            new CoroutineTaskLambda(manageActivity, null), 3);
                }
                break;
            }
            case 15: {
                final TextItemViewHolder2 textHolder = (TextItemViewHolder2) this.target;
                final Fragment2 resultData = (Fragment2) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                textHolder.onItemClick.invoke(resultData);
                break;
            }
            case 14: {
                final TextItemViewHolder3 textHolder3 = (TextItemViewHolder3) this.target;
                final LifeSearchKeyword keywordHolder = (LifeSearchKeyword) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                textHolder3.clickHandler.invoke(keywordHolder.keyword);
                break;
            }
            case 13: {
                final Activity lifeOilProvinceActivity = (LifeOilProvinceActivity) this.target;
                final String s = (String) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                // -1 is Activity.RESULT_OK; the chosen province goes back to the caller under the
                // extra key "life.selected.province" before the activity closes.
                lifeOilProvinceActivity.setResult(-1, new Intent().putExtra("life.selected.province", s));
                lifeOilProvinceActivity.finish();
                break;
            }
            case 12: {
                final LifeFragment lifeFragment = (LifeFragment) this.target;
                final String s2 = (String) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                // Tapping the ingredient that is already selected does nothing, so the selection
                // is not redrawn and its recipes are not reloaded again.
                if (!ObjectUtils.areEqual(s2, lifeFragment.selectedIngredient)) {
                    lifeFragment.selectedIngredient = s2;
                    lifeFragment.refreshIngredientSelection();
                    lifeFragment.loadIngredientRecipes();
                }
                break;
            }
            case 11: {
                final ShareAction shareAction = (ShareAction) this.target;
                final ShareSheetDialog shareSheetDialog = (ShareSheetDialog) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                final ReportShareCallback callback = shareSheetDialog.callback;
                share: {
                    if (callback != null) {
                        final ScaleMeasureReportActivity activity = callback.activity;
                        final String actionId = shareAction.id;
                        FeedType reportScope;
                        // "wechat_session" maps to FeedType.SESSION and "wechat_timeline" to
                        // FeedType.TIMELINE; any other id is logged as a warning and nothing is
                        // shared.
                        if (actionId.equals("wechat_session")) {
                            reportScope = FeedType.SESSION;
                        } else {
                            if (!actionId.equals("wechat_timeline")) {
                                final LogLevel warn = LogLevel.WARN;
                                final ArrayList sinks = Quill.sinksFor(warn, "ScaleMeasureReportActivity");
                                warnLog: {
                                    // The message is built only when at least one sink accepts
                                    // WARN for this tag, so no string is built when nobody would
                                    // receive it.
                                    if (!sinks.isEmpty()) {
                                        String message;
                                        try {
                                            message = "Ignore unknown share action id=" + actionId + ".";
                                        } catch (final Throwable t) {
                                            // If building the message throws, the failure is sent
                                            // to the same sinks in its place and the original
                                            // message is dropped.
                                            Quill.dispatch(sinks, warn, "ScaleMeasureReportActivity", t,
                                                    "Quill message supplier failed.");
                                            break warnLog;
                                        }
                                        Quill.dispatch(sinks, warn, "ScaleMeasureReportActivity", null, message);
                                    }
                                }
                                // Breaking out of share skips both the info log and the posted
                                // share action.
                                shareSheetDialog.dismiss();
                                break share;
                            }
                            reportScope = FeedType.TIMELINE;
                        }
                        final LogLevel info = LogLevel.INFO;
                        final ArrayList infoSinks = Quill.sinksFor(info, "ScaleMeasureReportActivity");
                        infoLog: {
                            if (!infoSinks.isEmpty()) {
                                String message;
                                try {
                                    message = "Report share action clicked, actionId=" + actionId + ", scene="
                                            + reportScope.name() + ".";
                                } catch (final Throwable t) {
                                    Quill.dispatch(infoSinks, info, "ScaleMeasureReportActivity", t,
                                            "Quill message supplier failed.");
                                    break infoLog;
                                }
                                Quill.dispatch(infoSinks, info, "ScaleMeasureReportActivity", null, message);
                            }
                        }
                        // The dialog is dismissed first, and the share is posted to the report's
                        // root layout so it runs on a later pass of the main thread.
                        shareSheetDialog.dismiss();
                        ((ArticleListBinding) activity.getBinding()).rootLayout
                                .post(new DispatchRunnable4(18, activity, reportScope));
                    }
                }
                // This runs on every path out of share; when the callback is null it is the only
                // dismiss, and it applies only to a cancelable dialog.
                if (shareSheetDialog.cancelable) {
                    shareSheetDialog.dismiss();
                }
                break;
            }
            case 10: {
                // Kinds 10, 9, 6, 5, 4, 3 and 2 all hand the payload unchanged to the click
                // callback held by the target.
                final FeedItemViewHolder feedHolder = (FeedItemViewHolder) this.target;
                final KitContentFeedCardUi kitContentFeedCardUi = (KitContentFeedCardUi) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                feedHolder.onItemClick.invoke(kitContentFeedCardUi);
                break;
            }
            case 9: {
                final KingKongAdapter kingKongAdapter = (KingKongAdapter) this.target;
                final HomeKingKong homeKingKong = (HomeKingKong) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                kingKongAdapter.onItemClick.invoke(homeKingKong);
                break;
            }
            // case 8 (a live room tapped in the home live header): created nowhere (LiveHeaderAdapter uses ViewClickAction 8);
            // LiveHeaderAdapter has no onLiveClick; left out
            case 7: {
                final HomeLive live = (HomeLive) this.target;
                final HomeFragment homeFragment = (HomeFragment) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                // A null live item is only tracked; otherwise the tap reaches the view model as a
                // LiveClicked event.
                if (live != null) {
                    homeFragment.viewModel.onEvent(new LiveClicked(live));
                    break;
                }
                break;
            }
            case 6: {
                final RecommendViewHolder recommendHolder = (RecommendViewHolder) this.target;
                final HomeItem homeItem = (HomeItem) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                recommendHolder.onItemSingleClick.invoke(homeItem);
                break;
            }
            case 5: {
                final ProductHolder productHolder = (ProductHolder) this.target;
                final HomeItem homeItem2 = (HomeItem) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                productHolder.onItemClick.invoke(homeItem2);
                break;
            }
            case 4: {
                final ItemAdapter itemAdapter = (ItemAdapter) this.target;
                final HomeBanner homeBanner = (HomeBanner) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                itemAdapter.onBannerClick.invoke(homeBanner);
                break;
            }
            case 3: {
                final EarnWithdrawOptionAdapter withdrawAdapter = (EarnWithdrawOptionAdapter) this.target;
                final Row row = (Row) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                withdrawAdapter.listener.invoke(row);
                break;
            }
            case 2: {
                final EarnDetailAdapter detailAdapter = (EarnDetailAdapter) this.target;
                final Row row2 = (Row) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                detailAdapter.listener.invoke(row2);
                break;
            }
            case 1: {
                final LongHolder longHolder = (LongHolder) this.target;
                final Function1 function1 = (Function1) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                // ignore clicks within 600 ms of the last accepted one
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime keeps counting through wall-clock changes. If the last accepted
                // click was at 10,000 ms, a click at 10,500 gives 500 and is dropped, while a
                // click at 10,600 gives 600 and is accepted.
                if (elapsedRealtime - longHolder.value >= 600L) {
                    // The timestamp lives in the shared LongHolder, so every listener holding the
                    // same holder shares one 600 ms window.
                    longHolder.value = elapsedRealtime;
                    function1.invoke(view);
                    break;
                }
                break;
            }
            case 0: {
                // kind 0: the banner library's own lambda, left out
                throw new IllegalStateException("ActionClickListener kind 0");
            }
            default: {
                final UserMineSettingsFragment serviceFragment = (UserMineSettingsFragment) this.target;
                final String number = (String) this.payload;
                FTAutoTrack.trackViewOnClick(view);
                final StringBuilder digits = new StringBuilder();
                // Every whitespace character is removed, so "400 123 4567" becomes the URI
                // "tel:4001234567".
                for (int i = 0; i < number.length(); i++) {
                    final char ch = number.charAt(i);
                    if (!kotlin.text.CharsKt.isWhitespace(ch)) {
                        digits.append(ch);
                    }
                }
                final Uri uri = Uri.parse("tel:".concat(digits.toString()));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                final Intent intent = new Intent("android.intent.action.DIAL", uri);
                Object result;
                try {
                    serviceFragment.startActivity(intent);
                    result = Unit.INSTANCE;
                } catch (final Throwable e) {
                    result = new ResultFailure(e);
                }
                // The toast appears only on the failure path; a successful start shows nothing.
                if (ResultUtils.exceptionOrNull(result) != null) {
                    serviceFragment.showToast(R.string.user_mine_customer_service_dial_failed);
                }
                break;
            }
        }
    }
}
