/*
 * Kotlin Function1 that turns a clicked home item into an event for HomeFragment's view model.
 * Kind 0 sends BannerClicked for a HomeBanner, kind 1 sends KingKongClicked for a HomeKingKong,
 * and any other kind sends LiveClicked for a HomeLive. Each successful call returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ViewModelEventHandler implements Function1 {
   public final int kind;
   public final HomeFragment host;

   public ViewModelEventHandler(final HomeFragment host, final int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      HomeFragment host = this.host;
      // value must match the item type for this kind, or the cast throws ClassCastException.
      switch (this.kind) {
         case 0:
            HomeBanner banner = (HomeBanner)value;
            HomeViewModel bannerViewModel = host.viewModel;
            // viewModel must be set before the first invocation; a null one ends in a throw naming
            // "viewModel", and no event is sent.
            if (bannerViewModel != null) {
               bannerViewModel.onEvent(new BannerClicked(banner));
               return unit;
            }

            ObjectUtils.throwUninitialized("viewModel");
            throw null;
         case 1:
            HomeKingKong kingKong = (HomeKingKong)value;
            HomeViewModel kingKongViewModel = host.viewModel;
            if (kingKongViewModel != null) {
               kingKongViewModel.onEvent(new KingKongClicked(kingKong));
               return unit;
            }

            ObjectUtils.throwUninitialized("viewModel");
            throw null;
         default:
            HomeLive live = (HomeLive)value;
            HomeViewModel liveViewModel = host.viewModel;
            if (liveViewModel != null) {
               liveViewModel.onEvent(new LiveClicked(live));
               return unit;
            }

            ObjectUtils.throwUninitialized("viewModel");
            throw null;
      }
   }
}
