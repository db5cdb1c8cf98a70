/*
 * RecyclerView holder whose item view is the binding's root cast to ConstraintLayout; it keeps the
 * binding and the ReceiverCallbackDispatcher, stored as a Function1.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {

        public final EarnEntranceRepository binding;
        public final Function1 callback;

        public ItemViewHolder6(EarnEntranceRepository binding, ReceiverCallbackDispatcher releaseReceiverCallback) {
            super((ConstraintLayout) binding.getRoot());
            this.binding = binding;
            this.callback = releaseReceiverCallback;
        }
    }
