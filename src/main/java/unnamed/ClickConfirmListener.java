package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * Confirm handler for two dialogs. Kind 0 clears the life search history; the reservation refetch
 * of the other kinds is left out (below).
 */
public final class ClickConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ClickConfirmListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                LifeSearchActivity lifeSearchActivity = (LifeSearchActivity) this.activity;
                int defaultValue = LifeSearchActivity.DEFAULT_VALUE;
                FTAutoTrack.trackDialog(dialogInterface, which);
                Object preferences = lifeSearchActivity.preferences.getValue();
                ((SharedPreferences) preferences).edit().remove("life_search_history").apply();
                lifeSearchActivity.updateHistory(EmptyList.INSTANCE);
                return;
            }
            // other kinds (UserMineReservationActivity refetch on confirm): created nowhere; ReservationFetchTask,
            // LoadingTask and CoroutineLaunch exist nowhere; left out
            default:
                throw new IllegalStateException("ClickConfirmListener kind " + this.kind);
        }
    }
}
