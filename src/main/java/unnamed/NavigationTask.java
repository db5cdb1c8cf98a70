/*
 * Runs one web-bridge navigation request, picked by kind, against the activity that hosts the web
 * view, and returns a bridge response object. Kind 0 opens feedback detail, kind 1 switches the
 * main screen's tab, kind 2 opens a content item through the OpsRouter capability, and every other
 * kind opens a menu page. Each branch returns the login-required response, a failure result with a
 * short reason, or the result of a launch. Route and capability steps are wrapped so that thrown
 * errors become ResultFailure values; these are logged at WARN when a sink is registered and
 * reported as "navigation failed".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivelix.user.impl.ui.activity.UserMineAboutActivity;
import com.brivelix.user.impl.ui.activity.UserMineAdManagerActivity;
import com.brivelix.user.impl.ui.activity.UserMineBrowserHistoryActivity;
import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity;
import com.brivelix.user.impl.ui.activity.UserMineCustomerServiceActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackDetailActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;
import com.brivelix.user.impl.ui.activity.UserMineProfileActivity;
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;
import com.brivelix.user.impl.ui.activity.UserMineSettingsActivity;
import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import com.brivelix.user.impl.ui.activity.UserMineSystemPermissionActivity;
import com.ft.sdk.garble.utils.TrackLog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class NavigationTask implements Function0 {
    /**
     * Selects the branch in invoke. The payload must be the type that branch casts to
     * (FeedbackDetailRequest, MainTabKey, ContentRequest or AppPage), or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final WebNavBridge bridge;
    public final ActivityWebViewPair host;
    public final ObjectUtils payload;

    public NavigationTask(WebNavBridge bridge, ActivityWebViewPair host, ObjectUtils payload, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Guards differ by branch: kind 0 checks login only, kind 1 checks only that the activity
        // is alive, and kind 2 checks both. Menu pages check login when the page requires it, plus
        // liveness for the search and reservation targets.
        switch (this.kind) {
            case 0: {
                Activity activity = this.host.activity;
                FeedbackDetailRequest request = (FeedbackDetailRequest) this.payload;
                // Authorization is checked before the intent is built, so an unauthorized call
                // starts nothing and returns the login-required response.
                if (!WebNavBridge.ensureAuthorized(activity)) {
                    return new ApiResponse2(4010, null, "login required");
                }
                long feedbackId = request.feedbackId;
                boolean evaluate = request.evaluate;
                Intent intent = new Intent(activity, UserMineFeedbackDetailActivity.class);
                intent.putExtra("feedback_id", feedbackId);
                intent.putExtra("feedback_evaluate", evaluate);
                // The result of startAppPage is returned directly, so its success or failure shape
                // is decided there.
                return WebNavBridge.startAppPage(activity, intent, "FEEDBACK_DETAIL");
            }
            case 1: {
                Activity activity = this.host.activity;
                MainTab tab = ((MainTabKey) this.payload).tab;
                // A finishing or destroyed activity can't host the new screen, so the branch gives
                // up before touching the router.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return WebNavBridge.failureResult("web container unavailable");
                }
                Object result;
                try {
                    // Throwing here rather than returning keeps the failure inside the catch
                    // below, which turns it into a ResultFailure on the logged "navigation failed"
                    // path.
                    if (AsterRuntime.instance == null) {
                        throw new IllegalStateException("Aster.initialize() must be called before using capabilities or routes.");
                    }
                    String invalidPath = null;
                    // Route validation never aborts: an invalid path is only logged and passed on
                    // as the valid flag of the RouteRequest.
                    if (!RoutePathValidator.INSTANCE.isValid("/app/main")) {
                        invalidPath = "Invalid route path '" + "/app/main"
                                + "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.";
                    }
                    boolean valid = invalidPath == null;
                    if (invalidPath != null) {
                        TrackLog.e("Aster", invalidPath);
                    }
                    RouteRequest route = new RouteRequest("/app/main", valid);
                    String tabName = tab.name();
                    ((Bundle) route.extras).putString("home_tab_name", tabName);
                    // The OR keeps any flags the request already carries and adds these bits.
                    route.flags |= 0x24000000;
                    // navigate must return a Boolean when it succeeds, because the result is later
                    // cast to Boolean.
                    result = route.navigate(activity);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                }
                // When an error is extracted, it is logged and the outcome is forced to false, so
                // the caller sees a failure response instead of an exception.
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    LogLevel level = LogLevel.WARN;
                    ArrayList sinks = Quill.sinksFor(level, "BrivelixNavBridge");
                    // The message is built only when at least one WARN sink exists for this tag,
                    // so nothing is formatted when logging is off.
                    if (!sinks.isEmpty()) {
                        String message = null;
                        try {
                            message = "Open main tab failed, tab=" + tab.name() + ".";
                        } catch (Throwable supplierError) {
                            // If building the message itself throws, the navigation error is
                            // attached to it as suppressed and the supplier failure is logged
                            // instead. The intended message is then skipped because it stays null.
                            Quill.addSuppressed(supplierError, error);
                            Quill.dispatch(sinks, level, "BrivelixNavBridge", supplierError,
                                    "Quill message supplier failed. Original throwable is attached as suppressed.");
                        }
                        if (message != null) {
                            Quill.dispatch(sinks, level, "BrivelixNavBridge", error, message);
                        }
                    }
                    // Forcing false after logging turns every error into the same "navigation
                    // failed" response below.
                    result = Boolean.FALSE;
                }
                return ((Boolean) result).booleanValue() ? WebNavBridge.successResult() : WebNavBridge.failureResult("navigation failed");
            }
            case 2: {
                LogLevel level = LogLevel.WARN;
                Activity activity = this.host.activity;
                ContentRequest request = (ContentRequest) this.payload;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return WebNavBridge.failureResult("web container unavailable");
                }
                // Liveness is checked before login, so a dead container reports "web container
                // unavailable" even for a signed-out user.
                if (!WebNavBridge.ensureAuthorized(activity)) {
                    return new ApiResponse2(4010, null, "login required");
                }
                Object capability;
                try {
                    // A lookup that throws is treated the same as a missing capability.
                    capability = (OpsRouter) AsterManager.getInstance().getCapability(OpsRouter.class);
                } catch (Throwable th) {
                    capability = new ResultFailure(th);
                }
                // Both a ResultFailure and a null lookup end here as "OpsRouter is unavailable",
                // which is logged without a throwable.
                OpsRouter opsRouter = (OpsRouter) (capability instanceof ResultFailure ? null : capability);
                if (opsRouter == null) {
                    ArrayList sinks = Quill.sinksFor(level, "BrivelixNavBridge");
                    if (!sinks.isEmpty()) {
                        Quill.dispatch(sinks, level, "BrivelixNavBridge", null, "OpsRouter is unavailable.");
                    }
                    return WebNavBridge.failureResult("navigation failed");
                }
                Object result;
                try {
                    // A known type id routes by type, with the content id as a string; without one
                    // the branch falls back to a deep link that carries the numeric id.
                    Integer typeId = request.kind.typeId;
                    long contentId = request.contentId;
                    result = OpsRouter.route(opsRouter, activity,
                            typeId != null ? new OpsRouteRequest(null, typeId, String.valueOf(contentId), null, null, 121)
                                    : new OpsRouteRequest("ydj://content/article-video?id=" + contentId, null, null, null, null, 126));
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    ArrayList sinks = Quill.sinksFor(level, "BrivelixNavBridge");
                    if (!sinks.isEmpty()) {
                        String message = null;
                        try {
                            ContentType contentKind = request.kind;
                            long contentId = request.contentId;
                            // This uses the same supplier guard as the main-tab branch, and the
                            // message records the content kind and id.
                            message = "Open content failed, kind=" + contentKind + ", contentId=" + contentId + ".";
                        } catch (Throwable supplierError) {
                            Quill.addSuppressed(supplierError, error);
                            Quill.dispatch(sinks, level, "BrivelixNavBridge", supplierError,
                                    "Quill message supplier failed. Original throwable is attached as suppressed.");
                        }
                        if (message != null) {
                            Quill.dispatch(sinks, level, "BrivelixNavBridge", error, message);
                        }
                    }
                    result = Boolean.FALSE;
                }
                return ((Boolean) result).booleanValue() ? WebNavBridge.successResult() : WebNavBridge.failureResult("navigation failed");
            }
            default: {
                LogLevel level = LogLevel.WARN;
                Activity activity = this.host.activity;
                MenuEntry page = ((AppPage) this.payload).kind;
                AsterManager aster = AsterManager.getInstance();
                // Pages that need login are checked before anything else, even before the activity
                // is known to be alive.
                if (page.requiresLogin && !WebNavBridge.ensureAuthorized(activity)) {
                    return new ApiResponse2(4010, null, "login required");
                }
                Class<?> pageClass;
                // The mapping is keyed on ordinal(), so reordering the MenuEntry constants
                // changes which activity opens. Ordinals 6, 12 and 13 have no direct activity and
                // are handled below.
                switch (page.ordinal()) {
                    case 0:
                        pageClass = UserMineSettingsActivity.class;
                        break;
                    case 1:
                        pageClass = UserMineAboutActivity.class;
                        break;
                    case 2:
                        pageClass = UserMineSystemPermissionActivity.class;
                        break;
                    case 3:
                        pageClass = UserMineProfileActivity.class;
                        break;
                    case 4:
                        pageClass = UserMineBrowserHistoryActivity.class;
                        break;
                    case 5:
                        pageClass = UserMineCollectionActivity.class;
                        break;
                    case 6:
                    case 12:
                    case 13:
                        pageClass = null;
                        break;
                    case 7:
                        pageClass = UserMineAdManagerActivity.class;
                        break;
                    case 8:
                        pageClass = UserMineSwitchTenantActivity.class;
                        break;
                    case 9:
                        pageClass = UserMineFeedbackSubmitActivity.class;
                        break;
                    case 10:
                        pageClass = UserMineFeedbackListActivity.class;
                        break;
                    case 11:
                        pageClass = UserMineCustomerServiceActivity.class;
                        break;
                    default:
                        // An ordinal beyond 13 reaches here, and the task returns null instead of
                        // a bridge response.
                        Debug.noBranchMatched();
                        return null;
                }
                // Pages with a direct activity are launched with the enum constant's name as the
                // page identifier.
                if (pageClass != null) {
                    return WebNavBridge.startAppPage(activity, new Intent(activity, pageClass), page.name());
                }
                // Only ordinals 6, 12 and 13 reach this point, since they are the only ones mapped
                // to null above.
                int ordinal = page.ordinal();
                if (ordinal != 6) {
                    if (ordinal != 12 && ordinal != 13) {
                        return WebNavBridge.failureResult("navigation failed");
                    }
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return WebNavBridge.failureResult("web container unavailable");
                    }
                    Object result;
                    try {
                        // Ordinals 12 and 13 both open the same search route, resolved through the
                        // AsterManager fetched at the start of this branch.
                        result = aster.validateRoute("/life/search").navigate(activity);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                    }
                    Throwable error = ResultUtils.exceptionOrNull(result);
                    if (error != null) {
                        ArrayList sinks = Quill.sinksFor(level, "BrivelixNavBridge");
                        if (!sinks.isEmpty()) {
                            // Unlike the other branches, this log message is a fixed string, so no
                            // supplier guard is needed.
                            Quill.dispatch(sinks, level, "BrivelixNavBridge", error,
                                    "Open route failed, route=/life/search.");
                        }
                        result = Boolean.FALSE;
                    }
                    return ((Boolean) result) ? WebNavBridge.successResult() : WebNavBridge.failureResult("navigation failed");
                }
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return WebNavBridge.failureResult("web container unavailable");
                }
                // The reservation page always needs login here, even when the page's requiresLogin
                // flag was false.
                if (!WebNavBridge.ensureAuthorized(activity)) {
                    return new ApiResponse2(4010, null, "login required");
                }
                Object capability;
                try {
                    // The capability is fetched only to confirm it can be obtained; once it is
                    // present, the page opens directly.
                    capability = (ReadableMarker) aster.getCapability(ReadableMarker.class);
                } catch (Throwable th) {
                    capability = new ResultFailure(th);
                }
                // Any failure to obtain the capability is logged as "UserCapability is
                // unavailable" and ends as "navigation failed" without starting the page.
                if ((ReadableMarker) (capability instanceof ResultFailure ? null : capability) == null) {
                    ArrayList sinks = Quill.sinksFor(level, "BrivelixNavBridge");
                    if (!sinks.isEmpty()) {
                        Quill.dispatch(sinks, level, "BrivelixNavBridge", null, "UserCapability is unavailable.");
                    }
                    return WebNavBridge.failureResult("navigation failed");
                }
                Object started;
                try {
                    // The reservation activity is started directly rather than through
                    // startAppPage; if startActivity throws, that becomes a failure result instead
                    // of propagating.
                    activity.startActivity(new Intent(activity, UserMineReservationActivity.class));
                    started = Boolean.TRUE;
                } catch (Throwable th) {
                    started = new ResultFailure(th);
                }
                return ((Boolean) (started instanceof ResultFailure ? Boolean.FALSE : started))
                        ? WebNavBridge.successResult() : WebNavBridge.failureResult("navigation failed");
            }
        }
    }
}
