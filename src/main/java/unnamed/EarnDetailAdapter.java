/*
 * Shows earning-detail rows in a RecyclerView, diffed by ItemDiffCallback2, in a plain or wallet
 * layout fixed at construction. onCreateViewHolder inflates the chosen layout into a
 * TextRowViewHolder with title, description, amount and tag views. onBindViewHolder fills them
 * from a Row and picks the amount, tag-background and tag-text colours from the wallet flag and
 * the row's overFrequency flag. Clicks go through an ActionClickListener built with code 2, this
 * adapter and the row.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brivelix.earn.impl.ui.EarnWalletRowLayout;
import com.wh.yuyabo.R;

import java.util.Objects;

/**
 * 收益明细列表适配器，支持钱包样式。
 */
public final class EarnDetailAdapter extends ListAdapter {

    /**
     * 列表差异比较回调。
     */
    public static final ItemDiffCallback2 DIFF_CALLBACK = new ItemDiffCallback2();

    /**
     * 条目点击回调。
     */
    public final ReceiverCallbackDispatcher listener;

    /**
     * 是否使用钱包样式。
     */
    public final boolean isWallet;

    public EarnDetailAdapter(ReceiverCallbackDispatcher listener, boolean isWallet) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.isWallet = isWallet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // isWallet is final, so every holder from one adapter uses the same layout.
        if (isWallet) {
            // 钱包样式使用独立布局。
            final EarnEntranceRepository binding = EarnEntranceRepository.bind(
                    inflater.inflate(R.layout.earn_item_wallet_detail, parent, false)
            );
            final Object root = binding.first;
            Objects.requireNonNull((EarnWalletRowLayout) root);
            // The wallet binding's fifth, third, second and fourth views fill the same slots that
            // the plain branch fills with title, description, amount and tag.
            return new TextRowViewHolder(
                    this, (EarnWalletRowLayout) root, (TextView) binding.fifth, (TextView) binding.third,
                    (TextView) binding.second, (TextView) binding.fourth);
        }
        final View root = inflater.inflate(R.layout.earn_item_detail, parent, false);
        // missingId always names the view about to be looked up, so when a lookup returns null the
        // error below names the first missing view. For example, if amount is found but
        // description is absent, the error reports earn_detail_description.
        int missingId = R.id.earn_detail_amount;
        final TextView valueView = ViewBindings.findChildViewById(root, R.id.earn_detail_amount);
        if (valueView != null) {
            missingId = R.id.earn_detail_description;
            final TextView subtitleView = ViewBindings.findChildViewById(root, R.id.earn_detail_description);
            if (subtitleView != null) {
                missingId = R.id.earn_detail_tag;
                final TextView unitView = ViewBindings.findChildViewById(root, R.id.earn_detail_tag);
                if (unitView != null) {
                    missingId = R.id.earn_detail_title;
                    final TextView titleView = ViewBindings.findChildViewById(root, R.id.earn_detail_title);
                    if (titleView != null) {
                        // The plain layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        final LinearLayout row = (LinearLayout) root;
                        return new TextRowViewHolder(
                                this,
                                Objects.requireNonNull(row),
                                titleView, subtitleView, valueView, unitView);
                    }
                }
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TextRowViewHolder borrow = (TextRowViewHolder) holder;
        final Object row = getItem(position);
        final Row items = (Row) row;
        TextView unitView = borrow.valueView2;
        final EarnDetailAdapter earnDetailAdapter = borrow.this$0;
        final boolean overFrequency = items.overFrequency;
        final String tag = items.tag;
        final String title = items.title;

        borrow.titleView2.setText(title);
        borrow.subtitleView.setText(items.description);

        TextView valueView = borrow.valueView;
        valueView.setText(items.amount);

        final boolean isWallet = earnDetailAdapter.isWallet;
        int amountColor = items.amountColor;

        if (isWallet) {
            // Wallet rows swap three secondary colours for their wallet counterparts; for example,
            // earn_secondary_text_muted becomes earn_wallet_inactive. Any other colour resource is
            // used as given.
            if (amountColor == R.color.earn_secondary_amount) {
                amountColor = R.color.earn_wallet_amount;
            } else if (amountColor == R.color.earn_secondary_text_muted) {
                amountColor = R.color.earn_wallet_inactive;
            } else if (amountColor == R.color.earn_secondary_text) {
                amountColor = R.color.earn_wallet_text;
            }
        }

        Context context = borrow.itemView.getContext();
        int color = ContextCompat.getColor(context, amountColor);
        valueView.setTextColor(color);

        // An empty tag hides the tag view with GONE so it takes no space; tag must not be null,
        // since length() is called on it.
        final boolean hasTag = tag.length() > 0;
        unitView.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        unitView.setText(tag);

        // For over-frequency rows, accessibility services read the earn_record_over_frequency
        // string rather than the visible tag text.
        String tagA11y = overFrequency
                ? borrow.itemView.getContext().getString(R.string.earn_record_over_frequency)
                : tag;
        unitView.setContentDescription(tagA11y);

        // The tag background here and the tag text colour below each pick from three cases:
        // over-frequency first, then wallet, then plain.
        int tagColor = overFrequency ? R.color.earn_secondary_surface_selected :
                (isWallet ? R.color.earn_wallet_tag_surface : R.color.earn_secondary_surface_warm);
        Context androidContext = borrow.itemView.getContext();
        int backgroundTintColor = ContextCompat.getColor(androidContext, tagColor);
        ColorStateList backgroundTint = ColorStateList.valueOf(backgroundTintColor);
        unitView.setBackgroundTintList(backgroundTint);

        int startColor = overFrequency ? R.color.earn_secondary_amount :
                (isWallet ? R.color.earn_wallet_primary : R.color.earn_secondary_text_muted);

        android.content.Context itemContext = borrow.itemView.getContext();
        int colorValue = ContextCompat.getColor(itemContext, startColor);

        unitView.setTextColor(colorValue);

        // Disabled rows are drawn at half opacity but stay clickable, since the listener is still
        // set below.
        float alpha = items.enabled ? 1.0f : 0.5f;
        borrow.itemView.setAlpha(alpha);

        boolean isSelected = items.selected;
        borrow.itemView.setSelected(isSelected);

        // A fresh listener is set on every bind, replacing the one left by the holder's previous
        // item when it is recycled.
        borrow.itemView.setOnClickListener(new ActionClickListener(
                2,
                earnDetailAdapter,
                items
        ));
    }
}
