package unnamed;

import android.app.Activity;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The earn entry capability ("earn.floating.entry") that MainActivity reads: the floating entry,
 * the bottom tab config, the entry's click and the bottom tab's impression.
 */
public interface PromotionSearchRequest extends AppInitializer {

    StateFlow<EarnFloatingEntryConfig> getFloatingEntry();

    StateFlow<EarnBottomTabConfig> getEarnBottomTab();

    void onFloatingEntryClick(Activity activity);

    void reportEarnBottomImpressionIfVisible();
}
