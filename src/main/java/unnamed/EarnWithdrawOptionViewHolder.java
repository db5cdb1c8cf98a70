package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A withdraw amount option in the withdraw grid. */
public final class EarnWithdrawOptionViewHolder extends RecyclerView.ViewHolder {
    public final EarnWithdrawOptionAdapter adapter;
    public final UserInfoBinding binding;

    public EarnWithdrawOptionViewHolder(EarnWithdrawOptionAdapter adapter, UserInfoBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
