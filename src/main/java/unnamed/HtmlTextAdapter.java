/*
 * Shows each string in items as HTML inside a pill-shaped TextView that is built in code with no
 * layout file. onCreateViewHolder styles the view once, and onBindViewHolder only swaps in the
 * parsed text for a position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class HtmlTextAdapter extends RecyclerView.Adapter {
    /**
     * This must be assigned before the adapter is attached, because getItemCount dereferences it
     * directly.
     */
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        textViewHolder.getClass();
        String str = (String) this.items.get(position);
        str.getClass();
        // Flag 0 is the legacy HTML mode, which separates block elements with blank lines.
        textViewHolder.textView.setText(HtmlCompat.fromHtml(str, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getClass();
        TextView textView = new TextView(viewGroup.getContext());
        Context context2 = viewGroup.getContext();
        context2.getClass();
        int iDpToPx = CommonUtils2.dpToPx(24, context2);
        // The width is wrap_content and the height is a fixed 24dp, so the corner radius below
        // exceeds half the height and fully rounds both ends.
        int i = -2;
        textView.setLayoutParams(new ViewGroup.LayoutParams(i, iDpToPx));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        Context context3 = viewGroup.getContext();
        context3.getClass();
        gradientDrawable.setCornerRadius(CommonUtils2.dpToPx(129, context3));
        gradientDrawable.setColor(1711276032);
        textView.setBackground(gradientDrawable);
        // The 17 centers text both ways, and -1 with size unit 2 gives white 12sp text.
        textView.setGravity(17);
        textView.setIncludeFontPadding(false);
        Context context4 = viewGroup.getContext();
        context4.getClass();
        int iDpToPx2 = CommonUtils2.dpToPx(8, context4);
        Context context5 = viewGroup.getContext();
        context5.getClass();
        textView.setPadding(iDpToPx2, 0, CommonUtils2.dpToPx(8, context5), 0);
        textView.setTextColor(-1);
        textView.setTextSize(2, 12.0f);
        textView.setTypeface(Typeface.DEFAULT);
        return new TextViewHolder(textView);
    }
}
