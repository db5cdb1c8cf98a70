/*
 * RecyclerView adapter that shows withdrawal options. For each Row it styles the label as the
 * title plus a localized currency suffix and puts the description in a second line. It picks the
 * background, text colors and alpha from the row's selected and enabled flags. ItemDiffCallback4
 * diffs the list, and each bound row gets a click listener that carries the adapter and that row.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class EarnWithdrawOptionAdapter extends ListAdapter {
    public final ReceiverCallbackDispatcher listener;

    public EarnWithdrawOptionAdapter(ReceiverCallbackDispatcher receiverCallbackDispatcher) {
        super(new ItemDiffCallback4());
        this.listener = receiverCallbackDispatcher;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EarnWithdrawOptionViewHolder earnWithdrawOptionViewHolder = (EarnWithdrawOptionViewHolder) viewHolder;
        Object item = getItem(i);
        Row row = (Row) item;
        boolean zSelected = row.selected;
        View view = earnWithdrawOptionViewHolder.binding.rootLayout;
        TextView textView = earnWithdrawOptionViewHolder.binding.userInfoValue;
        TextView textView2 = earnWithdrawOptionViewHolder.binding.userInfoLabel;
        String string = earnWithdrawOptionViewHolder.binding.rootLayout.getContext().getString(R.string.earn_yuan);
        String str = row.title;
        // The spans below use str.length() as the boundary between title and suffix, so the title
        // must come first in the combined text.
        SpannableString spannableString = new SpannableString(StringHelper.concatTwo(str, string));
        View view2 = earnWithdrawOptionViewHolder.binding.rootLayout;
        // The currency suffix is drawn at 12sp in a plain typeface
        spannableString.setSpan(new AbsoluteSizeSpan((int) (12.0f * view2.getResources().getDisplayMetrics().scaledDensity)), str.length(), spannableString.length(), 33);
        spannableString.setSpan(new TypefaceSpan("sans-serif"), str.length(), spannableString.length(), 33);
        boolean z = row.enabled;
        // Only rows that are both disabled and unselected grey the title part; the suffix still
        // takes the text color set below.
        if (!z && !zSelected) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view2.getContext(), R.color.earn_reference_color_666666)), 0, str.length(), 33);
        }
        textView2.setText(spannableString);
        textView.setText(row.description);
        // Selection wins and uses the holder's preset selectedBackground; otherwise enabled rows
        // get the available drawable and disabled rows the plain one.
        if (zSelected) {
            view2.setBackground(earnWithdrawOptionViewHolder.selectedBackground);
        } else {
            view2.setBackgroundResource(z ? R.drawable.earn_ref_bg_net_earn_withdraw_option_available : R.drawable.earn_ref_bg_net_earn_withdraw_option);
        }
        textView2.setTextColor(ContextCompat.getColor(view2.getContext(), zSelected ? R.color.earn_reference_color_ffffff : R.color.earn_reference_color_333333));
        textView.setTextColor(ContextCompat.getColor(view2.getContext(), zSelected ? R.color.earn_withdraw_selected_description : R.color.earn_reference_color_666666));
        // Disabled rows are dimmed to 60% opacity on both texts even when selected.
        float f = z ? 1.0f : 0.6f;
        textView2.setAlpha(f);
        textView.setAlpha(f);
        view2.setSelected(zSelected);
        // A fresh listener on every bind makes a click carry the row now bound to this holder, not
        // a row from an earlier bind.
        view2.setOnClickListener(new ActionClickListener(3, earnWithdrawOptionViewHolder.adapter, row));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // only supplies layout params.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.earn_ref_item_net_earn_withdraw_option, viewGroup, false);
        LinearLayout layout = (LinearLayout) viewInflate;
        // i2 tracks which required child is being looked up, so the error below names the id that
        // was missing.
        int i2 = R.id.earn_ref_tv_amount;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.earn_ref_tv_amount);
        if (textView != null) {
            i2 = R.id.earn_ref_tv_condition;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.earn_ref_tv_condition);
            if (textView2 != null) {
                UserInfoBinding userInfoBinding = new UserInfoBinding(layout, textView, textView2, 0);
                return new EarnWithdrawOptionViewHolder(this, userInfoBinding);
            }
        }
        // Reached when either text view is absent from the inflated layout; the message gives that
        // view's resource name.
        ErrorUtils.throwNpe("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        return null;
    }
}
