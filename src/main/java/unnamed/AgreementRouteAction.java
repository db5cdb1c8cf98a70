/*
 * Runs as a no-argument callback that opens one of three in-app pages from the given
 * UserMineAboutActivity. The mode chosen at construction picks the page: 0 opens the agreement
 * detail route tagged USER_AGREEMENT, 1 opens the same route tagged PRIVACY_POLICY, and any other
 * value opens the web detail route tagged PLATFORM_QUALIFICATION. Every branch first requires
 * AsterRuntime.instance to be set. It then checks its fixed route path, builds a RouteRequest with
 * the result of that check, adds one string extra and navigates from the activity.
 */
package unnamed;

import android.os.Bundle;

import com.brivelix.user.impl.ui.activity.UserMineAboutActivity;
import com.ft.sdk.garble.utils.TrackLog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AgreementRouteAction implements Function0 {
    public final int mode;
    public final UserMineAboutActivity activity;

    public AgreementRouteAction(UserMineAboutActivity userMineAboutActivity, int i) {
        this.mode = i;
        this.activity = userMineAboutActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String message = "Invalid route path '/app/agreement_detail'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.";
        boolean valid = false;
        String webMessage = null;
        Object result = null;
        // Each branch returns Unit.INSTANCE after navigating, or null when the runtime is not
        // initialized and nothing is opened.
        switch (this.mode) {
            case 0: {
                int state = UserMineAboutActivity.VISIBLE;
                // Without an initialized runtime, no request is built and the branch only logs
                // through ErrorLog.
                if (AsterRuntime.instance != null) {
                    // A valid path clears the error message
                    if (RoutePathValidator.isValid("/app/agreement_detail")) {
                        message = null;
                    }
                    // The valid flag follows from the message. A passing path nulls the message,
                    // so valid becomes true. A failing path keeps the preset text, which is logged
                    // under the Aster tag, and the request is still built and navigated with valid
                    // set to false.
                    if (message == null) {
                        valid = true;
                    }
                    if (message != null) {
                        TrackLog.e("Aster", message);
                    }
                    // The request carries the validity flag, and its extras, cast to Bundle,
                    // receive the page type under the detail_type key before navigation.
                    RouteRequest routeRequest = new RouteRequest("/app/agreement_detail", valid);
                    ((Bundle) routeRequest.extras).putString("detail_type", "USER_AGREEMENT");
                    routeRequest.navigate(this.activity);
                    result = Unit.INSTANCE;
                } else {
                    ErrorLog.error("Aster.initialize() must be called before using capabilities or routes.");
                }
                return result;
            }
            case 1: {
                int state = UserMineAboutActivity.VISIBLE;
                if (AsterRuntime.instance != null) {
                    if (RoutePathValidator.isValid("/app/agreement_detail")) {
                        message = null;
                    }
                    if (message == null) {
                        valid = true;
                    }
                    if (message != null) {
                        TrackLog.e("Aster", message);
                    }
                    RouteRequest routeRequest2 = new RouteRequest("/app/agreement_detail", valid);
                    ((Bundle) routeRequest2.extras).putString("detail_type", "PRIVACY_POLICY");
                    routeRequest2.navigate(this.activity);
                    result = Unit.INSTANCE;
                } else {
                    ErrorLog.error("Aster.initialize() must be called before using capabilities or routes.");
                }
                return result;
            }
            default: {
                int state = UserMineAboutActivity.VISIBLE;
                if (AsterRuntime.instance != null) {
                    // This branch builds its message only on failure and parks it in result, which
                    // then serves as the failure marker below. After navigation, result is
                    // overwritten with Unit.INSTANCE, so the string is never returned.
                    if (!RoutePathValidator.isValid("/app/web_detail")) {
                        webMessage = StringConcat.concat("Invalid route path '", "/app/web_detail",
                                "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
                        result = webMessage;
                    }
                    if (result == null) {
                        valid = true;
                    }
                    if (result != null) {
                        TrackLog.e("Aster", webMessage);
                    }
                    RouteRequest routeRequest3 = new RouteRequest("/app/web_detail", valid);
                    ((Bundle) routeRequest3.extras).putString("web_type", "PLATFORM_QUALIFICATION");
                    routeRequest3.navigate(this.activity);
                    result = Unit.INSTANCE;
                } else {
                    ErrorLog.error("Aster.initialize() must be called before using capabilities or routes.");
                }
                return result;
            }
        }
    }
}
