/*
 * Shows the items list as rows. Each view holder wraps a newly inflated AgreementDetailBinding
 * together with the host action. Binding a row copies one item's cover URL, title and publish time
 * into it and attaches a click callback that carries that holder and item. The row count is always
 * the current size of items, so changing the list changes what the adapter reports.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class ItemListAdapter extends RecyclerView.Adapter {
    public final DetailDialogAction host;
    public final ArrayList<ArticleCollectionItemUiModel> items = new ArrayList<>();

    public ItemListAdapter(DetailDialogAction detailDialogAction) {
        this.host = detailDialogAction;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        AgreementDetailBinding inflate = AgreementDetailBinding.inflate(from, parent);
        return new ButtonHolder(inflate, this.host);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ButtonHolder instances.
        ButtonHolder buttonHolder = (ButtonHolder) holder;
        ArticleCollectionItemUiModel itemUiModel = this.items.get(position);
        AgreementDetailBinding binding = buttonHolder.binding;
        ImageLoader.load((ShapeableImageView) binding.coverImage, itemUiModel.coverUrl);
        ((TextView) binding.titleText).setText(itemUiModel.title);
        ((TextView) binding.timeText).setText(itemUiModel.publishTime);
        ConstraintLayout rootLayout = (ConstraintLayout) binding.rootLayout;
        // A new SwitchCallback is built on every bind so that it holds the item bound at this
        // position; the 6 is passed through as is.
        ScanResultParser.attachClickListener(rootLayout, new SwitchCallback(6, buttonHolder, itemUiModel));
    }
}
