/*
 * Runs queued UI work for LifeSearchActivity. Kind 0 applies the search bar's current width; any
 * other kind focuses the search input and opens the soft keyboard. Both branches read the
 * activity's binding and throw if it has not been set yet.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SearchFocusRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ LifeSearchActivity activity;

    public /* synthetic */ SearchFocusRunnable(LifeSearchActivity lifeSearchActivity, int i) {
        this.kind = i;
        this.activity = lifeSearchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        LifeSearchActivity lifeSearchActivity = this.activity;
        switch (i) {
            case 0:
                ActivityLifeSearchBinding lifeSearchBinding = lifeSearchActivity.binding;
                if (lifeSearchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reads getWidth when the task runs, so it must run after layout; before layout
                // the width is 0.
                lifeSearchActivity.applySearchBarWidth(lifeSearchBinding.searchBar.getWidth());
                return;
            default:
                ActivityLifeSearchBinding lifeSearchBinding2 = lifeSearchActivity.binding;
                if (lifeSearchBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                lifeSearchBinding2.searchInput.requestFocus();
                // Casts the service defensively. If it is missing or of another type, focus still
                // moves but no keyboard appears.
                Object systemService = lifeSearchActivity.getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    ActivityLifeSearchBinding lifeSearchBinding3 = lifeSearchActivity.binding;
                    if (lifeSearchBinding3 != null) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                        inputMethodManager.showSoftInput(lifeSearchBinding3.searchInput, 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
