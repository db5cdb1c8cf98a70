/*
 * Holds seventeen views handed in through the constructor, and getRoot returns rootLayout. It
 * inflates and looks up nothing itself, so whoever builds it must supply every view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of the MeasureReportMetricBinding screen, bound by its owner. */
public final class MeasureReportMetricBinding implements ViewBinding {
    /**
     * This is the view getRoot returns; itemView is a separate field and is not what getRoot
     * returns.
     */
    public final FrameLayout rootLayout;
    public final ImageView labelDirectionIcon;
    public final ImageView rangePointerIcon;
    public final ImageView sectionToggleIcon;
    /**
     * Every field is final and set once in the constructor, so replacing a view means building a
     * new binding.
     */
    public final ConstraintLayout metricContent;
    public final FrameLayout rangeBarLayout;
    public final LinearLayout sectionHeader;
    public final FrameLayout itemView;
    public final TextView labelText;
    public final TextView normalRangeText;
    public final TextView rangeLeftText;
    public final TextView rangeRightText;
    public final TextView sectionCountText;
    public final TextView sectionTitleText;
    public final TextView sectionToggleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameters come in field order. Two TextViews swapped in a call still compile but bind the
     * wrong text.
     */
    public MeasureReportMetricBinding(FrameLayout rootLayout, ImageView labelDirectionIcon, ImageView rangePointerIcon, ImageView sectionToggleIcon, ConstraintLayout metricContent, FrameLayout rangeBarLayout, LinearLayout sectionHeader, FrameLayout itemView, TextView labelText, TextView normalRangeText, TextView rangeLeftText, TextView rangeRightText, TextView sectionCountText, TextView sectionTitleText, TextView sectionToggleText, TextView titleText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelDirectionIcon = labelDirectionIcon;
        this.rangePointerIcon = rangePointerIcon;
        this.sectionToggleIcon = sectionToggleIcon;
        this.metricContent = metricContent;
        this.rangeBarLayout = rangeBarLayout;
        this.sectionHeader = sectionHeader;
        this.itemView = itemView;
        this.labelText = labelText;
        this.normalRangeText = normalRangeText;
        this.rangeLeftText = rangeLeftText;
        this.rangeRightText = rangeRightText;
        this.sectionCountText = sectionCountText;
        this.sectionTitleText = sectionTitleText;
        this.sectionToggleText = sectionToggleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * This is the ViewBinding method hosts call to get the layout's top view.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
