/*
 * Clickable text span in EarnFragment. On tap, it dismisses the agreement dialog if the fragment
 * holds one, marks the link as opened, and routes to /app/web_detail with the url and the
 * localized agreement title. Navigation is skipped when AsterRuntime has no instance.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.wh.yuyabo.R;

public final class WebLinkSpan extends ClickableSpan {
    public final EarnFragment fragment;
    public final String url;

    public WebLinkSpan(EarnFragment earnFragment, String url) {
        this.fragment = earnFragment;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        // Tracking runs first, so the tap is reported even when navigation is skipped later.
        FTAutoTrack.trackViewOnClick(WebLinkSpan.class, widget);
        EarnFragment earnFragment = this.fragment;
        AppCompatDialog appCompatDialog = earnFragment.agreementDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        String url = this.url;
        String title = earnFragment.getString(R.string.earn_agreement);
        // Set before the runtime check, so it stays true even if the route is never opened.
        earnFragment.agreementLinkOpened = true;
        if (AsterRuntime.instance == null) {
            Errors.illegalState("Aster.initialize() must be called before using capabilities or routes.");
            return;
        }
        // An invalid route is still opened, but marked as invalid and logged
        String error;
        // The path is a constant, so this check gives the same result on every click.
        if (RouteValidator.PATTERN.matches("/app/web_detail")) {
            error = null;
        } else {
            error = StringConcat.concat("Invalid route path '", "/app/web_detail",
                    "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
        }
        boolean valid = error == null;
        if (error != null) {
            TrackLog.e("Aster", error);
        }
        // valid is passed into the request alongside the path.
        RouteRequest request = new RouteRequest("/app/web_detail", valid);
        Bundle extras = (Bundle) request.extras;
        extras.putString("url", url);
        extras.putString("title", title);
        // requireContext throws if the fragment is no longer attached, which would end the click
        // after the flag was already set.
        request.navigate(earnFragment.requireContext());
    }
}
