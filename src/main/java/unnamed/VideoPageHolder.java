/*
 * Row holder whose item view is the binding's root FrameLayout. It keeps a no-argument
 * primaryAction and a two-argument onSelect callback supplied by its creator, and a surfaceId that
 * stays null until assigned.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPageHolder extends RecyclerView.ViewHolder {
   public final ActivityUserMineSwitchTenantBinding binding;
   public final Function0 primaryAction;
   public final Function2 onSelect;
   public Long surfaceId;

   public VideoPageHolder(ActivityUserMineSwitchTenantBinding binding, VideoLiveCommentsPrefsAction primaryAction,
           ContinuationDispatcher onSelect) {
      super((FrameLayout) binding.root);
      this.binding = binding;
      this.primaryAction = primaryAction;
      this.onSelect = onSelect;
   }
}
