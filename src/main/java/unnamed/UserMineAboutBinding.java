/*
 * Groups the about screen's root ConstraintLayout with the seven child views the caller passes in.
 * Nothing here inflates a layout or looks a view up by id, so the caller must supply matching
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Holds the views of one screen; the screen that inflates the layout looks them up and hands them in. */
public final class UserMineAboutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView aiModel;
    public final TextView appName;
    public final ImageButton back;
    public final TextView contact;
    public final TextView icpInfo;
    public final TextView privacy;
    public final TextView version;

    /**
     * Stores each argument as given, with no null check, so a missing view only shows up when a
     * caller touches that field.
     */
    public UserMineAboutBinding(ConstraintLayout root, TextView aiModel, TextView appName, ImageButton back, TextView contact, TextView icpInfo, TextView privacy, TextView version) {
        this.root = root;
        this.aiModel = aiModel;
        this.appName = appName;
        this.back = back;
        this.contact = contact;
        this.icpInfo = icpInfo;
        this.privacy = privacy;
        this.version = version;
    }

    /**
     * Returns the layout given as root, the view a caller attaches to its window or container.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
