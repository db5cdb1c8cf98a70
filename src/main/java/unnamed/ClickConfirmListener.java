package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * Confirm handler for two dialogs. Kind 0 clears the life search history; other kinds refetch
 * reservations.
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
            default: {
                UserMineReservationActivity userMineReservationActivity = (UserMineReservationActivity) this.activity;
                int defaultValue = UserMineReservationActivity.DEFAULT_VALUE;
                FTAutoTrack.trackDialog(dialogInterface, which);
                // The loading flag blocks a second fetch while one is running. It is set before
                // the launch, so quick repeated confirms start only one task.
                if (!userMineReservationActivity.loading) {
                    ReservationFetchTask fetchTask = new ReservationFetchTask(2, userMineReservationActivity, null);
                    userMineReservationActivity.loading = true;
                    CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(userMineReservationActivity), null, null,
                            new LoadingTask(fetchTask, userMineReservationActivity, null, 1), 3);
                }
                return;
            }
        }
    }
}
