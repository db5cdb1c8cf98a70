/*
 * Supplies one of two values for AuthBindMobileActivity, chosen by kind. Kind 0 builds a
 * BindMobileViewModelFactory from the activity's Application and its current session id. Any other
 * kind reads the session id extra from the intent that started the activity.
 */
package unnamed;

import android.app.Application;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;

import kotlin.jvm.functions.Function0;

public final class AuthSessionIdProvider implements Function0 {
    public final int kind;
    public final AuthBindMobileActivity activity;

    public AuthSessionIdProvider(AuthBindMobileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AuthBindMobileActivity activity = this.activity;
        int initToken;
        switch (i) {
            case 0:
                initToken = AuthBindMobileActivity.INIT_TOKEN;
                Application application = activity.getApplication();
                application.getClass();
                // The value held by activity.sessionId is cast to String, so it must hold a String
                // or null here.
                String sessionId = (String) activity.sessionId.getValue();
                return new BindMobileViewModelFactory(application, sessionId);
            default:
                initToken = AuthBindMobileActivity.INIT_TOKEN;
                String stringExtra = activity.getIntent().getStringExtra("com.brivelix.auth.extra.SESSION_ID");
                // When the intent has no session id extra, the empty string is returned, so this
                // branch never returns null.
                if (stringExtra == null) {
                    return "";
                }
                return stringExtra;
        }
    }
}
