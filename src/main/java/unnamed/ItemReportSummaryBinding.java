/*
 * View binding for a report summary list item: bind finds the date text, summary text, view-report
 * text and divider under the given view and wraps them together with the root LinearLayout.
 * Lookups run in that order and stop at the first missing child, whose resource name goes into the
 * failure message.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class ItemReportSummaryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvDate;
    public final TextView tvSummary;
    public final View viewDivider;

    public ItemReportSummaryBinding(LinearLayout root, TextView tvDate, TextView tvSummary, View viewDivider) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvSummary = tvSummary;
        this.viewDivider = viewDivider;
    }

    public static ItemReportSummaryBinding bind(View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.tv_date;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
        if (tvDate != null) {
            id = R.id.tv_summary;
            TextView tvSummary = (TextView) ViewBindings.findChildViewById(view, R.id.tv_summary);
            if (tvSummary != null) {
                id = R.id.tv_view_report;
                // tv_view_report has to be present for bind to succeed, yet the binding does not
                // keep a reference to it.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_view_report) != null) {
                    id = R.id.view_divider;
                    View viewDivider = ViewBindings.findChildViewById(view, R.id.view_divider);
                    if (viewDivider != null) {
                        // The passed view itself becomes the root, so it must be a LinearLayout or
                        // this cast throws ClassCastException.
                        LinearLayout root = (LinearLayout) view;
                        return new ItemReportSummaryBinding(root, tvDate, tvSummary, viewDivider);
                    }
                }
            }
        }
        // If tv_date is missing, id still holds tv_date, so the message names that resource; null
        // is returned only if fail returns normally.
        Preconditions2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
