/*
 * RecyclerView holder for an EarnDetailAdapter row whose root is a LinearLayout, keeping four
 * TextViews. The third to sixth constructor parameters map to title, subtitle, value and second
 * value, in that order.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView2;
    public final TextView valueView;
    public final TextView valueView2;
    public final EarnDetailAdapter this$0;

    public TextRowViewHolder(EarnDetailAdapter earnDetailAdapter, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(linearLayout);
        this.this$0 = earnDetailAdapter;
        this.titleView2 = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.valueView2 = textView4;
    }
}
