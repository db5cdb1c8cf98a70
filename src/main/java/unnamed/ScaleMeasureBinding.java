/*
 * Holds the measure page's views: the root LinearLayout that getRoot returns, the start-weigh
 * button, the measure card container, three cards held as nested bindings, and the voice row with
 * its icon and state text.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of the scale measure page (iot_scale_act_measure), bound by ScaleMeasureActivity. */
public final class ScaleMeasureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnStartWeigh;
    public final FrameLayout cardMeasure;
    /**
     * These three are bindings of included layouts, so their inner views are reached through them
     * rather than through this class.
     */
    public final MeasureHistoryCardBinding cardMeasureHistory;
    public final OtherSettingsCardBinding cardOtherSettings;
    public final RecentMeasureCardBinding cardRecentMeasure;
    /**
     * Voice pieces: the icon, the row that contains it, and the text that shows the state.
     */
    public final ImageView ivVoice;
    public final LinearLayout layoutVoice;
    public final TextView tvVoiceState;

    public ScaleMeasureBinding(LinearLayout rootView, TextView btnStartWeigh, FrameLayout cardMeasure, MeasureHistoryCardBinding cardMeasureHistory, OtherSettingsCardBinding cardOtherSettings, RecentMeasureCardBinding cardRecentMeasure, ImageView ivVoice, LinearLayout layoutVoice, TextView tvVoiceState) {
        this.rootView = rootView;
        this.btnStartWeigh = btnStartWeigh;
        this.cardMeasure = cardMeasure;
        this.cardMeasureHistory = cardMeasureHistory;
        this.cardOtherSettings = cardOtherSettings;
        this.cardRecentMeasure = cardRecentMeasure;
        this.ivVoice = ivVoice;
        this.layoutVoice = layoutVoice;
        this.tvVoiceState = tvVoiceState;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
