/*
 * Holds one TextView row for a RecyclerView and restyles it as selected or unselected on each
 * bind.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wh.yuyabo.R;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextItemViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }

    public final void bind(String text, boolean selected) {
        // Throws NullPointerException for null text.
        text.getClass();
        TextView textView = this.textView;
        textView.setText(text);
        // Size, color, boldness and alpha are set in both branches, because a recycled view keeps
        // the previous row's style.
        textView.setTextSize(18.0f);
        if (!selected) {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.getPaint().setFakeBoldText(false);
            textView.setAlpha(0.9f);
        } else {
            // The selected color comes from the theme attribute iotScaleAccentColor and falls back
            // to a fixed color when the theme does not define it. The TypedArray is recycled right
            // after it is read.
            TypedArray styledAttributes = textView.getContext().obtainStyledAttributes(new int[]{R.attr.iotScaleAccentColor});
            styledAttributes.getClass();
            int color = styledAttributes.getColor(0, Color.parseColor("#DD3315"));
            styledAttributes.recycle();
            textView.setTextColor(color);
            textView.getPaint().setFakeBoldText(true);
            textView.setAlpha(1.0f);
        }
    }
}
