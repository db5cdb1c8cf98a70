/*
 * Returns one value about a web activity, chosen by id. It can return the URL or title string
 * extra, a boolean flag for the toolbar, the bridge or external schemes, an auth mode parsed from
 * its name, or the activity paired with its web view. Each call reads the intent afresh.
 */
package unnamed;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.brivelix.web.view.BrivelixWebView;

import kotlin.jvm.functions.Function0;

public final class WebActivityValueSupplier implements Function0<Object> {
    public final int id;
    public final BrivelixWebActivity activity;

    public WebActivityValueSupplier(BrivelixWebActivity brivelixWebActivity, int i) {
        this.id = i;
        this.activity = brivelixWebActivity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Ids 0 and 1 return the raw string extra, which is null when it is absent.
                return activity.getIntent().getStringExtra("com.brivelix.web.extra.URL");
            case 1:
                return activity.getIntent().getStringExtra("com.brivelix.web.extra.TITLE");
            case 2: {
                String value = activity.getIntent().getStringExtra("key_initial_title");
                // True only when the initial-title extra is present and not blank; for example, "
                // " gives false.
                return !(value == null || StringUtils.isBlank(value));
            }
            case 3:
                // Ids 3 to 5 give true when their extra is missing.
                return activity.getIntent().getBooleanExtra("com.brivelix.web.extra.SHOW_TOOLBAR", true);
            case 4:
                return activity.getIntent().getBooleanExtra("com.brivelix.web.extra.ENABLE_BRIDGE", true);
            case 5:
                return activity.getIntent().getBooleanExtra("com.brivelix.web.extra.ALLOW_EXTERNAL_SCHEME", true);
            case 6: {
                String authModeName = activity.getIntent().getStringExtra("com.brivelix.web.extra.AUTH_MODE");
                if (authModeName != null) {
                    Object parsed;
                    // valueOf throws for a name that is not a constant. The catch turns that into
                    // a failure value so the method can return NONE instead of throwing.
                    try {
                        parsed = Placement.valueOf(authModeName);
                    } catch (Throwable e) {
                        parsed = new ResultFailure(e);
                    }
                    // An unknown mode name falls back to NONE
                    Placement authMode = (Placement) (!(parsed instanceof ResultFailure) ? parsed : null);
                    if (authMode != null) {
                        return authMode;
                    }
                }
                return Placement.NONE;
            }
            // Any id outside 0–6 pairs the activity with the web view from its binding, so the
            // binding must already be set.
            default: {
                ActivityBinding binding = activity.binding;
                BrivelixWebView webView = (BrivelixWebView) binding.webView;
                return new ActivityWebViewPair(activity, webView);
            }
        }
    }
}
