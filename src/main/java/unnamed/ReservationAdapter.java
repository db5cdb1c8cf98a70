/*
 * RecyclerView adapter for a list of ReservationEvent rows. submitList replaces the whole list and
 * redraws every row. onCreateViewHolder inflates the row layout and collects its four child views.
 * onBindViewHolder fills in the cover, name and time, plus an action label whose text, background,
 * color, enabled state and listener follow the event's state. The constructor's callback is handed
 * to every view holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;

public final class ReservationAdapter extends RecyclerView.Adapter {
    public final ReceiverCallbackDispatcher callback;
    /**
     * Rows are read from this list by position. Changing it anywhere but submitList, which
     * notifies the adapter, leaves the displayed rows stale.
     */
    public final ArrayList items;

    public ReservationAdapter(ReceiverCallbackDispatcher callback) {
        this.callback = callback;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int labelRes;
        ItemViewHolder6 reservationHolder = (ItemViewHolder6) viewHolder;
        reservationHolder.getClass();
        ReservationEvent event = (ReservationEvent) this.items.get(i);
        event.getClass();
        ReservationState state = event.state;
        EarnEntranceRepository reservationItemBinding = reservationHolder.binding;
        // The binding's first through fifth slots hold the root, action, cover, name and time
        // views, in the order onCreateViewHolder passed them.
        View root = (ConstraintLayout) reservationItemBinding.first;
        TextView action = (TextView) reservationItemBinding.second;
        Context context = root.getContext();
        context.getClass();
        ImageLoader.load((ShapeableImageView) reservationItemBinding.third, event.coverUrl);
        ((TextView) reservationItemBinding.fourth).setText(event.name);
        TextView time = (TextView) reservationItemBinding.fifth;
        String timeText = event.timeText;
        // A blank time, for example "  ", shows the empty-time placeholder string instead.
        if (StringUtils.isBlank(timeText)) {
            timeText = context.getString(R.string.user_mine_reservation_time_empty);
            timeText.getClass();
        }
        time.setText(timeText);
        int ordinal = state.ordinal();
        // enabled comes from the state independently of its ordinal, and it alone decides the
        // background, text color and clickability.
        boolean enabled = state.enabled;
        // Ordinal 0 offers cancelling, 1 shows aired and 2 shows canceled. Any other ordinal calls
        // Unreachable.fail() and leaves the row partly bound.
        if (ordinal != 0) {
            if (ordinal == 1) {
                labelRes = R.string.user_mine_reservation_tab_have_aired;
            } else if (ordinal != 2) {
                Unreachable.fail();
                return;
            } else {
                labelRes = R.string.user_mine_reservation_tab_canceled;
            }
        } else {
            labelRes = R.string.user_mine_reservation_action_cancel;
        }
        action.setText(context.getString(labelRes));
        action.setBackgroundResource(enabled ? R.drawable.user_bg_reservation_action_cancel : R.drawable.user_bg_reservation_action_disabled);
        action.setTextColor(context.getColor(enabled ? R.color.user_mine_brand : R.color.user_mine_text_secondary));
        action.setEnabled(enabled);
        // The listener is replaced on every bind, so a recycled row never keeps a previous event.
        action.setOnClickListener(new ActionClickListener(28, event, reservationHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_mine_reservation, viewGroup, false);
        // missingId always holds the view currently being looked up, so the error names the first
        // child that was not found.
        int missingId = R.id.user_reservation_action;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_reservation_action);
        if (textView != null) {
            missingId = R.id.user_reservation_cover;
            ShapeableImageView coverView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.user_reservation_cover);
            if (coverView != null) {
                missingId = R.id.user_reservation_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_reservation_name);
                if (textView2 != null) {
                    missingId = R.id.user_reservation_time;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_reservation_time);
                    if (textView3 != null) {
                        return new ItemViewHolder6(new EarnEntranceRepository((ConstraintLayout) inflate, textView, coverView, textView2, textView3, 15), this.callback);
                    }
                }
            }
        }
        // The message includes the resource name of missingId. For example, it names the cover
        // view when the action view was found but the cover was not.
        ErrorThrower.throwError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter.
     * notifyDataSetChanged rebinds every row, with no diffing.
     */
    public final void submitList(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
