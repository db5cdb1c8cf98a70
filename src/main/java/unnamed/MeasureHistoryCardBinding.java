package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The measure page's history card: three record rows and the "more" link. */
public final class MeasureHistoryCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ItemReportSummaryBinding historyItem1;
    public final ItemReportSummaryBinding historyItem2;
    public final ItemReportSummaryBinding historyItem3;
    public final TextView tvMoreHistory;
    /** Which of the merged card bindings this is (the measure page passes 14). */
    public final int kind;

    public MeasureHistoryCardBinding(LinearLayout rootView, ItemReportSummaryBinding historyItem1, ItemReportSummaryBinding historyItem2, ItemReportSummaryBinding historyItem3, TextView tvMoreHistory, int kind) {
        this.rootView = rootView;
        this.historyItem1 = historyItem1;
        this.historyItem2 = historyItem2;
        this.historyItem3 = historyItem3;
        this.tvMoreHistory = tvMoreHistory;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
