/*
 * Renders the string items of a ScaleWheelColumnView as fixed-height centered text rows and
 * highlights one row. While the column's updating flag is set, the highlight follows its stored
 * selectedIndex. Otherwise it follows the index findCenteredIndex reports, so a rebind highlights
 * whichever row is currently centered.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.iot.scale.impl.ui.widget.ScaleWheelColumnView;

public final class WheelColumnAdapter extends RecyclerView.Adapter {
    public final ScaleWheelColumnView column;

    public WheelColumnAdapter(ScaleWheelColumnView scaleWheelColumnView) {
        this.column = scaleWheelColumnView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.column.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean z;
        TextItemViewHolder textItemViewHolder = (TextItemViewHolder) viewHolder;
        textItemViewHolder.getClass();
        ScaleWheelColumnView scaleWheelColumnView = this.column;
        if (scaleWheelColumnView.updating) {
            if (i == scaleWheelColumnView.selectedIndex) {
                z = true;
            } else {
                z = false;
            }
        } else {
            if (i == scaleWheelColumnView.findCenteredIndex()) {
                z = true;
            } else {
                z = false;
            }
        }
        textItemViewHolder.bind((String) scaleWheelColumnView.items.get(i), z);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        TextView textView = new TextView(viewGroup.getContext());
        // Width -1 is MATCH_PARENT and the height is the column's itemHeight, so every row is
        // exactly one itemHeight tall; gravity 17 is Gravity.CENTER.
        textView.setLayoutParams(new RecyclerView.LayoutParams(-1, this.column.itemHeight));
        textView.setGravity(17);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(18.0f);
        return new TextItemViewHolder(textView);
    }
}
