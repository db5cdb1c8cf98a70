/*
 * Shows an about screen with the application label, its version, an ICP filing line, a row of
 * three tappable links and an optional customer service contact. onCreate inflates the layout and
 * confirms twelve required child views one by one. It moves missingId forward before each lookup,
 * so missingId names the view being checked. Only when every lookup succeeds does it build the
 * binding, set the content view, fill the texts from PackageManager, app metadata and the current
 * user info state, and return. Otherwise control falls through to a single failure report that
 * names the missing view.
 */
package com.brivelix.user.impl.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.FontScale;
import unnamed.ActivityInitializer;
import unnamed.AgreementRouteAction;
import unnamed.AppConfig;
import unnamed.ErrorThrower;
import unnamed.FunctionClickableSpan;
import unnamed.IndexedClickListener;
import unnamed.ObjectUtils;
import unnamed.CompatHelper2;
import unnamed.ProfileHolder;
import unnamed.ResourceItem;
import unnamed.StringUtils;
import unnamed.UserMineAboutBinding;

public final class UserMineAboutActivity extends AppCompatActivity {
    public static final int STABILITY = 0;
    public static final int VISIBLE = View.VISIBLE;
    /**
     * Assigned only after all required views are found in onCreate, so it stays null if the layout
     * is incomplete. It holds the root plus seven of the checked views.
     */
    public UserMineAboutBinding binding;

    @Override
    public final void attachBaseContext(Context newBase) {
        // A non-null base context is handed through FontScale.wrapContext before the framework
        // attaches it; a null one is passed on as is.
        super.attachBaseContext(newBase != null ? FontScale.wrapContext(newBase) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent and not attached. This lets it be checked first
        // and installed with setContentView only after every view check passes. The root must be a
        // ConstraintLayout, since it is cast to one below.
        View root = layoutInflater.inflate(R.layout.activity_user_mine_about, null, false);
        // Id of the required view currently looked up, reported if it is missing.
        int missingId = R.id.user_about_ai_model;
        // Each nested check first moves missingId to the id it is about to look up. For example,
        // if user_about_app_name is absent, missingId already equals that id when the lookup
        // returns null. Every enclosing if is then skipped, and the report at the end names that
        // view.
        TextView aiModel = (TextView) ViewBindings.findChildViewById(root, R.id.user_about_ai_model);
        if (aiModel != null) {
            missingId = R.id.user_about_app_icon;
            // The icon, both linear layouts, the status bar spacer and the toolbar are only
            // checked for presence; they are not passed into the binding.
            if ((ShapeableImageView) ViewBindings.findChildViewById(root, R.id.user_about_app_icon) != null) {
                missingId = R.id.user_about_app_name;
                TextView appNameView = (TextView) ViewBindings.findChildViewById(root, R.id.user_about_app_name);
                if (appNameView != null) {
                    missingId = R.id.user_about_back;
                    ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.user_about_back);
                    if (back != null) {
                        missingId = R.id.user_about_bottom_layout;
                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.user_about_bottom_layout) != null) {
                            missingId = R.id.user_about_center_layout;
                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.user_about_center_layout)
                                    != null) {
                                missingId = R.id.user_about_contact;
                                TextView contact = (TextView) ViewBindings.findChildViewById(root,
                                        R.id.user_about_contact);
                                if (contact != null) {
                                    missingId = R.id.user_about_icp_info;
                                    TextView icpInfo = (TextView) ViewBindings.findChildViewById(root,
                                            R.id.user_about_icp_info);
                                    if (icpInfo != null) {
                                        missingId = R.id.user_about_privacy;
                                        TextView privacy = (TextView) ViewBindings.findChildViewById(root,
                                                R.id.user_about_privacy);
                                        if (privacy != null) {
                                            missingId = R.id.user_about_status_bar_spacer;
                                            if ((CommonStatusBarSpacerView) ViewBindings.findChildViewById(root,
                                                    R.id.user_about_status_bar_spacer) != null) {
                                                missingId = R.id.user_about_toolbar;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(root,
                                                        R.id.user_about_toolbar) != null) {
                                                    missingId = R.id.user_about_version;
                                                    TextView version = (TextView) ViewBindings.findChildViewById(root,
                                                            R.id.user_about_version);
                                                    if (version != null) {
                                                        ConstraintLayout layout = (ConstraintLayout) root;
                                                        // The binding receives the root and the seven views
                                                        // this screen writes to or listens on: AI model, app
                                                        // name, back, contact, ICP info, privacy and
                                                        // version.
                                                        binding = new UserMineAboutBinding(layout, aiModel, appNameView,
                                                                back, contact, icpInfo, privacy, version);
                                                        setContentView(layout);
                                                        String appName;
                                                        // Any Throwable from the label lookup is swallowed
                                                        // and treated as no name, so a failing lookup does
                                                        // not stop the screen from being built.
                                                        try {
                                                            PackageManager packageManager = getPackageManager();
                                                            appName = packageManager
                                                                .getApplicationLabel(getApplicationInfo())
                                                                .toString();
                                                        } catch (Throwable throwable) {
                                                            appName = null;
                                                        }
                                                        // A null name becomes an empty string, which counts
                                                        // as blank, so the title string resource is shown
                                                        // instead. A label made only of spaces also falls
                                                        // back to that title.
                                                        if (appName == null) {
                                                            appName = "";
                                                        }
                                                        ((TextView) binding.appName).setText(StringUtils.isBlank(appName) ? getString(R.string.user_mine_about_title) : appName);
                                                        String versionName;
                                                        try {
                                                            PackageManager packageManager = getPackageManager();
                                                            // From API 33 (TIRAMISU) the lookup uses the flags
                                                            // supplied by CompatHelper2.defaultPackageInfoFlags;
                                                            // older releases use the int overload with no flags.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                                PackageInfo versionPackageInfo = packageManager.getPackageInfo(getPackageName(), CompatHelper2.defaultPackageInfoFlags());
                                                                versionName = versionPackageInfo.versionName;
                                                            } else {
                                                                PackageInfo versionPackageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                                                                versionName = versionPackageInfo.versionName;
                                                            }
                                                        } catch (Throwable throwable) {
                                                            versionName = null;
                                                        }
                                                        // A failed lookup, a null version name or a blank
                                                        // one is shown as 1.0 inside the version format
                                                        // string. For example, a null versionName becomes an
                                                        // empty string here, is found blank, and 1.0 is
                                                        // formatted in its place.
                                                        if (versionName == null) {
                                                            versionName = "";
                                                        }
                                                        ((TextView) binding.version).setText(getString(R.string.user_mine_version_format, StringUtils.isBlank(versionName) ? "1.0" : versionName));
                                                        String icpNumber;
                                                        try {
                                                            PackageManager packageManager = getPackageManager();
                                                            // GET_META_DATA is needed for metaData to be filled
                                                            // in. Without it the bundle is null and the ICP
                                                            // number would read as empty.
                                                            Bundle bundle = packageManager
                                                                .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                                                            String _valueString;
                                                            if (bundle != null) {
                                                                _valueString = bundle.getString("yuehome.ICP_NUMBER");
                                                            } else {
                                                                _valueString = null;
                                                            }
                                                            // A missing bundle or a missing key yields an empty
                                                            // string here. The null check after the catch only
                                                            // matters when the lookup threw.
                                                            if (_valueString == null) {
                                                                _valueString = "";
                                                            }
                                                            icpNumber = _valueString;
                                                        } catch (Throwable throwable) {
                                                            icpNumber = null;
                                                        }
                                                        // A blank ICP number shows the empty-state string
                                                        // resource; any other value is inserted into the ICP
                                                        // format string.
                                                        if (icpNumber == null) {
                                                            icpNumber = "";
                                                        }
                                                        ((TextView) binding.icpInfo).setText(StringUtils.isBlank(icpNumber) ? getString(R.string.user_mine_about_icp_empty) : getString(R.string.user_mine_about_icp_format, icpNumber));
                                                        ((TextView) binding.aiModel).setVisibility(View.GONE);
                                                        // All three links share one color taken from the
                                                        // user_mine_about_link resource.
                                                        int linkColor = ContextCompat.getColor(this, R.color.user_mine_about_link);
                                                        // The links are joined by plain " | " separators.
                                                        // Each link carries an AgreementRouteAction built
                                                        // with index 0, 1 or 2, in the order shown.
                                                        SpannableStringBuilder privacyText = new SpannableStringBuilder();
                                                        String agreementLabel = getString(R.string.user_mine_settings_user_agreement);
                                                        appendLink(privacyText, agreementLabel, linkColor, new AgreementRouteAction(this, 0));
                                                        privacyText.append(" | ");
                                                        String privacyLabel = getString(R.string.user_mine_settings_privacy);
                                                        appendLink(privacyText, privacyLabel, linkColor, new AgreementRouteAction(this, 1));
                                                        privacyText.append(" | ");
                                                        String qualificationLabel = getString(R.string.user_mine_about_qualification);
                                                        // The spans only receive taps because the privacy
                                                        // TextView is given LinkMovementMethod below. Its
                                                        // highlight color of 0 is fully transparent, so no
                                                        // background shows on a pressed link.
                                                        appendLink(privacyText, qualificationLabel, linkColor, new AgreementRouteAction(this, 2));
                                                        ((TextView) binding.privacy).setText(privacyText);
                                                        ((TextView) binding.privacy).setMovementMethod(LinkMovementMethod.getInstance());
                                                        ((TextView) binding.privacy).setHighlightColor(0x00000000);
                                                        // getUserInfoState().getValue() is cast to
                                                        // AppConfig, so it must be a non-null AppConfig here
                                                        // or this line throws. A null config or null text
                                                        // becomes an empty string, which hides the contact
                                                        // row. The text is still set from the format string
                                                        // in that case.
                                                        ResourceItem customerService = ((AppConfig) ProfileHolder.INSTANCE.getUserInfoState().getValue()).getCustomerServiceConfig();
                                                        String contactText = customerService != null ? customerService.getText() : null;
                                                        if (contactText == null) {
                                                            contactText = "";
                                                        }
                                                        ((TextView) binding.contact).setVisibility(StringUtils.isBlank(contactText) ? View.GONE : View.VISIBLE);
                                                        ((TextView) binding.contact).setText(getString(R.string.user_mine_about_contact_format, contactText));
                                                        ((ImageButton) binding.back).setOnClickListener(new IndexedClickListener(this, 23));
                                                        // Returning here keeps a fully built screen from
                                                        // reaching the failure report below.
                                                        return;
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
        // Reached only when some lookup returned null. The message gives the resource name of
        // missingId, for example the full name of user_about_version when only that view is
        // absent.
        ErrorThrower.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Both spans cover the whole label with SPAN_EXCLUSIVE_EXCLUSIVE, so text appended next to it,
     * such as the " | " separator, gets neither the color nor the click action. The styled copy is
     * appended at the builder's current end, so call order fixes the link order.
     */
    public static void appendLink(
        SpannableStringBuilder builder,
        String text,
        int color,
        Function0<Unit> block
    ) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        link.setSpan(new FunctionClickableSpan(block), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(link);
    }
}
