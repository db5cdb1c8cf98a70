/*
 * Handles taps on the agreement links of an SMS login fragment. The kind chosen at construction
 * picks the document: kinds 0 and 2 open the user agreement, and kind 1 or any other value opens
 * the privacy policy. Each branch reads its URL from AuthLoginManager when the tap happens, not
 * when the handler is built. It opens the URL through openWebPage with a localized title and
 * returns Unit. With no URL it reports through Logger2.failState and returns null.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final /* synthetic */ class AgreementClickHandler implements Function1 {
    /**
     * Selects the branch in invoke; values outside 0 to 2 fall to the privacy-policy default.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ SmsLoginFragment fragment;

    public /* synthetic */ AgreementClickHandler(SmsLoginFragment smsLoginFragment, int i) {
        this.kind = i;
        this.fragment = smsLoginFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Stays null unless a page was opened, so it doubles as the success flag checked after
        // each lookup.
        Unit unit = null;
        SmsLoginFragment smsLoginFragment = this.fragment;
        View view = (View) obj;
        switch (i) {
            case 0:
                AuthLoginManager authLoginManager = AuthLoginManager.INSTANCE;
                // The user agreement URL comes from AuthLoginManager.userAgreementUrl. When it
                // is null, no page opens.
                String userAgreementUrl = AuthLoginManager.userAgreementUrl;
                if (userAgreementUrl != null) {
                    String string = smsLoginFragment.getString(com.wh.yuyabo.R.string.auth_login_user_agreement_name);
                    smsLoginFragment.openWebPage(userAgreementUrl, string);
                    unit = Unit.INSTANCE;
                }
                // Null here means the URL was missing, so neither the title lookup nor openWebPage
                // ran.
                if (unit == null) {
                    Logger2.failState("User agreement URL is not configured.");
                }
                return unit;
            case 1:
                AuthLoginManager authLoginManager2 = AuthLoginManager.INSTANCE;
                // The privacy policy URL comes from AuthLoginManager.privacyPolicyUrl. When it
                // is null, nothing opens and the failure is reported below.
                String privacyPolicyUrl = AuthLoginManager.privacyPolicyUrl;
                if (privacyPolicyUrl != null) {
                    String string2 = smsLoginFragment.getString(com.wh.yuyabo.R.string.auth_login_privacy_policy_name);
                    smsLoginFragment.openWebPage(privacyPolicyUrl, string2);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Logger2.failState("Privacy policy URL is not configured.");
                }
                return unit;
            case 2:
                // Same flow as kind 0, opening the user agreement page.
                AuthLoginManager authLoginManager3 = AuthLoginManager.INSTANCE;
                String userAgreementUrl2 = AuthLoginManager.userAgreementUrl;
                if (userAgreementUrl2 != null) {
                    String string3 = smsLoginFragment.getString(com.wh.yuyabo.R.string.auth_login_user_agreement_name);
                    smsLoginFragment.openWebPage(userAgreementUrl2, string3);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Logger2.failState("User agreement URL is not configured.");
                }
                return unit;
            default:
                // Kind 3 or any unlisted value takes the same flow as kind 1.
                AuthLoginManager authLoginManager4 = AuthLoginManager.INSTANCE;
                String privacyPolicyUrl2 = AuthLoginManager.privacyPolicyUrl;
                if (privacyPolicyUrl2 != null) {
                    String string4 = smsLoginFragment.getString(com.wh.yuyabo.R.string.auth_login_privacy_policy_name);
                    smsLoginFragment.openWebPage(privacyPolicyUrl2, string4);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Logger2.failState("Privacy policy URL is not configured.");
                }
                return unit;
        }
    }
}
