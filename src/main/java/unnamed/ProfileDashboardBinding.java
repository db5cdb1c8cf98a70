/*
 * Pairs each row container of the profile page with the TextView that carries its value, all fixed
 * at construction; getRoot hands the root LinearLayout to whatever attaches the binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one screen; the screen that inflates the layout looks them up and hands them in. */
public final class ProfileDashboardBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout profileFont;
    public final TextView profileFontDescription;
    public final LinearLayout profileHotline;
    public final TextView profileHotlineNumber;
    public final LinearLayout profileRegister;
    public final TextView profileRegisterDescription;
    public final LinearLayout profileSettings;
    /**
     * Unlike the other rows, the version row has two TextViews, profileUpdate and profileVersion,
     * while the settings and website rows have none.
     */
    public final TextView profileUpdate;
    public final TextView profileVersion;
    public final LinearLayout profileVersionRow;
    public final LinearLayout profileWebsite;

    /**
     * Argument order must match the field order above; with twelve neighbouring parameters of the
     * same few types, swapping two LinearLayouts still compiles.
     */
    public ProfileDashboardBinding(LinearLayout root, LinearLayout profileFont, TextView profileFontDescription, LinearLayout profileHotline, TextView profileHotlineNumber, LinearLayout profileRegister, TextView profileRegisterDescription, LinearLayout profileSettings, TextView profileUpdate, TextView profileVersion, LinearLayout profileVersionRow, LinearLayout profileWebsite) {
        this.root = root;
        this.profileFont = profileFont;
        this.profileFontDescription = profileFontDescription;
        this.profileHotline = profileHotline;
        this.profileHotlineNumber = profileHotlineNumber;
        this.profileRegister = profileRegister;
        this.profileRegisterDescription = profileRegisterDescription;
        this.profileSettings = profileSettings;
        this.profileUpdate = profileUpdate;
        this.profileVersion = profileVersion;
        this.profileVersionRow = profileVersionRow;
        this.profileWebsite = profileWebsite;
    }

    /**
     * Returns the root typed as View, as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
