package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wh.yuyabo.R;

/** A withdraw amount option in the withdraw grid. */
public final class EarnWithdrawOptionViewHolder extends RecyclerView.ViewHolder {
    public final EarnWithdrawOptionAdapter adapter;
    public final UserInfoBinding binding;
    /** The background of the selected option (white text on it). */
    public final Drawable selectedBackground;

    public EarnWithdrawOptionViewHolder(EarnWithdrawOptionAdapter adapter, UserInfoBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.selectedBackground = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.earn_ref_bg_net_earn_withdraw_option_selected);
    }
}
