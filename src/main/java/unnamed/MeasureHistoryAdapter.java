/*
 * Shows scale measurement records in a RecyclerView, one row per entry in the public items list.
 * onCreateViewHolder inflates the row layout and collects its date, summary and divider views into
 * a GenericBinding. onBindViewHolder fills those views from the record at the given position and
 * attaches a row click listener that carries the record. getItemCount and binding read items
 * directly, so whoever changes the list must notify the adapter before rows update.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class MeasureHistoryAdapter extends RecyclerView.Adapter<MeasureHistoryViewHolder> {
    public final ArrayList<ScaleMeasurementRecord> items = new ArrayList<>();
    public final ReceiverCallbackDispatcher listener;

    public MeasureHistoryAdapter(ReceiverCallbackDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MeasureHistoryViewHolder measureHistoryViewHolder, int i) {
        ArrayList<ScaleMeasurementRecord> items = this.items;
        ScaleMeasurementRecord record = items.get(i);
        // isLast is true only at the position returned by CollectionUtilsKt.lastIndex(items).
        boolean isLast = i == CollectionUtilsKt.lastIndex(items);
        GenericBinding binding = measureHistoryViewHolder.binding;
        TextView summaryView = (TextView) binding.secondView;
        MeasureHistoryAdapter adapter = measureHistoryViewHolder.adapter;
        // The weight is formatted with the device's default locale, so the decimal separator
        // follows the device. A weight of 62.0 shows as 62.0 kg in an English locale and as 62,0
        // kg in a German one.
        String weightText = String.format(Locale.getDefault(), "%.1f kg",
                Arrays.copyOf(new Object[]{Double.valueOf(record.getWeightKg())}, 1));
        Number bodyFatRate = record.getBodyFatPercent();
        String bodyFatText;
        // A missing body fat value leaves its part out of the summary entirely. A value of 18.0
        // formats as a fixed label followed by 18.0%, where the doubled %% produces the literal
        // percent sign.
        if (bodyFatRate != null) {
            Object[] args = new Object[1];
            double value = bodyFatRate.doubleValue();
            Locale locale = Locale.getDefault();
            args[0] = value;
            bodyFatText = String.format(locale, "  /  \u4f53\u8102\u7387 %.1f%%", Arrays.copyOf(args, 1));
        } else {
            bodyFatText = null;
        }
        summaryView.setText("\u4f53\u91cd" + weightText + (bodyFatText == null ? "" : bodyFatText));
        TextView dateView = (TextView) binding.firstView;
        String dateText = record.getMeasureTime();
        // A null measure time shows as empty text, which also clears any date a recycled row still
        // held.
        dateView.setText(dateText != null ? dateText : "");
        // The last row hides its divider.
        ((View) binding.thirdView).setAlpha(isLast ? 0.0F : 1.0F);
        ((LinearLayout) binding.root).setOnClickListener(new DispatchingClickListener(19, adapter, record));
    }

    @Override
    public MeasureHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.iot_scale_item_measure_history_record, viewGroup, false);
        // missingId is updated before each lookup, so if a lookup fails the error names the first
        // missing view. GenericBinding receives the views in the order onBindViewHolder reads
        // them: firstView, secondView, thirdView.
        int missingId = R.id.tv_date;
        TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
        if (dateView != null) {
            missingId = R.id.tv_summary;
            TextView summaryView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_summary);
            if (summaryView != null) {
                missingId = R.id.view_divider;
                View divider = ViewBindings.findChildViewById(view, R.id.view_divider);
                if (divider != null) {
                    GenericBinding binding = new GenericBinding((LinearLayout) view, dateView, summaryView, divider, 16);
                    return new MeasureHistoryViewHolder(this, binding);
                }
            }
        }
        ErrorUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
