/*
 * Click listener for a recommend view holder. Each click is first reported to FTAutoTrack, then
 * the owner's onItemLongClick function receives the stored item and data.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class TrackedClickListener2 implements View.OnClickListener {
   public final RecommendViewHolder owner;
   public final HomeItem item;
   public final RecommendItem data;

   public TrackedClickListener2(RecommendViewHolder owner, HomeItem item, RecommendItem data) {
      super();
      this.owner = owner;
      this.item = item;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      FTAutoTrack.trackViewOnClick(view);
      owner.onItemLongClick.invoke(item, data);
   }
}
