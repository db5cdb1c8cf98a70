/*
 * Shows store search results. submitList replaces the whole list and refreshes the view.
 * onCreateViewHolder inflates the item layout and checks its four child views into a
 * MultiViewBinding. onBindViewHolder fills in the name, distance and manager text and sets a click
 * action on the choose view. The listener is handed to each view holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class StoreSearchAdapter extends RecyclerView.Adapter {
   public final ReceiverCallbackDispatcher listener;
   /**
    * submitList copies into this list, so later changes to the caller's list show only after the
    * next submit.
    */
   public final ArrayList items;

   public StoreSearchAdapter(ReceiverCallbackDispatcher listener) {
      this.listener = listener;
      this.items = new ArrayList();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      StoreSearchViewHolder viewHolder = (StoreSearchViewHolder)holder;
      UserMineStoreSearchItem item = (UserMineStoreSearchItem)this.items.get(position);
      // As built in onCreateViewHolder, firstView is the choose view, secondView the distance,
      // thirdView the name and fourthView the owner.
      MultiViewBinding binding = viewHolder.binding;
      ((TextView)binding.thirdView).setText(item.name);
      TextView distanceView = (TextView)binding.secondView;
      Double distance = item.distanceMeters;
      String distanceText;
      if(distance != null) {
         // The check runs before rounding, so 999.6 metres formats as "1000m". A distance of 2500
         // gives "2.50km". Locale.CHINA keeps "." as the decimal point.
         double meters = distance;
         // under a kilometre the distance is shown in metres
         distanceText = meters < 1000.0 ? String.format(Locale.CHINA, "%.0fm", Arrays.copyOf(new Object[]{distance}, 1))
               : String.format(Locale.CHINA, "%.2fkm", Arrays.copyOf(new Object[]{Double.valueOf(meters / 1000.0)}, 1));
      }
      else {
         distanceText = "---";
      }
      distanceView.setText(distanceText);
      ((TextView)binding.fourthView).setText("\u5e97\u957f\uff1a" + item.managerName);
      ((TextView)binding.firstView).setOnClickListener(new StoreItemClickAction(1, viewHolder, item));
   }

   @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      parent.getClass();
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_mine_store_search, parent, false);
      // missingId always holds the ID being looked up, so the failure message names the first view
      // that is absent.
      int missingId = R.id.user_store_choose;
      TextView chooseView = (TextView)ViewBindings.findChildViewById(view, R.id.user_store_choose);
      if(chooseView != null) {
         missingId = R.id.user_store_distance;
         TextView distanceView = (TextView)ViewBindings.findChildViewById(view, R.id.user_store_distance);
         if(distanceView != null) {
            missingId = R.id.user_store_name;
            TextView nameView = (TextView)ViewBindings.findChildViewById(view, R.id.user_store_name);
            if(nameView != null) {
               missingId = R.id.user_store_owner;
               TextView ownerView = (TextView)ViewBindings.findChildViewById(view, R.id.user_store_owner);
               if(ownerView != null) {
                  MultiViewBinding binding = new MultiViewBinding((ConstraintLayout)view, chooseView, distanceView, nameView, ownerView, 16);
                  return new StoreSearchViewHolder(binding, this.listener);
               }
            }
         }
      }
      // Reached only when a lookup returned null. The lookups stop at the first miss.
      ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   public final void submitList(List list) {
      // getClass() only null-checks the list.
      list.getClass();
      this.items.clear();
      this.items.addAll(list);
      // notifyDataSetChanged rebinds every row, without per-item change animations.
      this.notifyDataSetChanged();
   }
}
