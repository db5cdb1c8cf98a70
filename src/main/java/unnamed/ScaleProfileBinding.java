/*
 * Holds the profile screen's views as final public fields set once by the constructor: a
 * birth-year wheel, a height ruler with its value text, a save button, and for each gender a
 * button layout with its check icon, label and ring view. getRoot returns the outer LinearLayout,
 * which is the view attached as the screen.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.brivelix.iot.scale.impl.ui.widget.ScaleBirthYearWheelView;
import com.brivelix.iot.scale.impl.ui.widget.ScaleHeightRulerView;

/** Views of the ScaleProfileBinding screen, bound by its owner. */
public final class ScaleProfileBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScaleBirthYearWheelView birthYearWheel;
    /**
     * The gender views come in matching female and male pairs: one pair each for the button, the
     * check icon, the label and the ring.
     */
    public final LinearLayout femaleButton;
    public final LinearLayout maleButton;
    public final TextView saveButton;
    public final ScaleHeightRulerView heightRuler;
    public final ImageView femaleCheck;
    public final ImageView maleCheck;
    public final TextView femaleLabel;
    public final TextView heightValue;
    public final TextView maleLabel;
    public final View femaleRing;
    public final View maleRing;

    /**
     * Stores the thirteen references as given. Several parameters share a type, so swapping two
     * arguments of the same type still compiles but binds the wrong views.
     */
    public ScaleProfileBinding(LinearLayout root, ScaleBirthYearWheelView birthYearWheel, LinearLayout femaleButton, LinearLayout maleButton, TextView saveButton, ScaleHeightRulerView heightRuler, ImageView femaleCheck, ImageView maleCheck, TextView femaleLabel, TextView heightValue, TextView maleLabel, View femaleRing, View maleRing) {
        this.root = root;
        this.birthYearWheel = birthYearWheel;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
        this.saveButton = saveButton;
        this.heightRuler = heightRuler;
        this.femaleCheck = femaleCheck;
        this.maleCheck = maleCheck;
        this.femaleLabel = femaleLabel;
        this.heightValue = heightValue;
        this.maleLabel = maleLabel;
        this.femaleRing = femaleRing;
        this.maleRing = maleRing;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
