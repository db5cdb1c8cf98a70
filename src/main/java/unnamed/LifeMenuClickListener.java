/*
 * Sends a click on one menu entry to its LifeFragment, picked by the index fixed at construction.
 * Each branch first reports the click to FTAutoTrack. Indexes 0 and 1 open a recipe detail, 2
 * loads ingredient recipes, and 3 and 4 start the oil price and history screens. Any other index
 * loads curated recipes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivelix.life.impl.ui.activity.LifeHistoryTodayActivity;
import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity;
import com.ft.sdk.FTAutoTrack;

public final class LifeMenuClickListener implements android.view.View.OnClickListener {
  public final int tab;
  public final LifeFragment monitor;

  public LifeMenuClickListener(LifeFragment owner, int index) {
    this.tab = index;
    this.monitor = owner;
  }

  @Override
  public void onClick(View v) {
    final int index = this.tab;
    final LifeFragment owner = this.monitor;
    switch (index) {
      case 0:
        FTAutoTrack.trackViewOnClick(v);
        owner.openRecipeDetail(0);
        return;
      case 1:
        FTAutoTrack.trackViewOnClick(v);
        owner.openRecipeDetail(1);
        return;
      case 2:
        FTAutoTrack.trackViewOnClick(v);
        owner.loadIngredientRecipes();
        return;
      case 3:
        FTAutoTrack.trackViewOnClick(v);
        {
          // Marks the fragment as needing a reload; only the oil price branch sets this flag.
          owner.needsReload = true;
          final int flags = LifeOilPriceActivity.marker;
          final Context ctx = owner.requireContext();
          owner.startActivity(new Intent(ctx, LifeOilPriceActivity.class));
        }
        return;
      case 4:
        FTAutoTrack.trackViewOnClick(v);
        {
          final int flags = LifeHistoryTodayActivity.marker;
          final Context ctx = owner.requireContext();
          owner.startActivity(new Intent(ctx, LifeHistoryTodayActivity.class));
        }
        return;
      default:
        FTAutoTrack.trackViewOnClick(v);
        owner.loadCuratedRecipes();
        return;
    }
  }
}
