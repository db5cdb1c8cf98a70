/*
 * Builds a list row from a TextView made in code, padded evenly and as wide as the list.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A one-line text row of the course screen's lists. */
public final class TextRowHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public TextRowHolder(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        this.text = (TextView) itemView;
        // 12 dp in pixels; at density 2.5 this is 30, and the cast truncates fractions.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
