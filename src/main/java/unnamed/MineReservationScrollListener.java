package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;

public final class MineReservationScrollListener extends RecyclerView.OnScrollListener {
    public final UserMineReservationActivity activity;

    public MineReservationScrollListener(UserMineReservationActivity userMineReservationActivity) {
        this.activity = userMineReservationActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls go on, and only while more pages remain and no load is running.
        if (dy <= 0 || !this.activity.hasMore || this.activity.loading) {
            return;
        }
        ReservationBinding binding = this.activity.binding;
        if (binding == null) {
            // If throwUninitializedProperty ever returns, throw null still stops here with a
            // NullPointerException.
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
        }
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.list).getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            // Load the next page when the last three items come into view.
            if (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount() - 3) {
                // loading is set before the launch so that further scroll events return early.
                // Example: 5 children from position 12 of 20 items gives 17 >= 17, which triggers
                // a load.
                this.activity.loading = true;
                int nextPage = this.activity.page + 1;
                ReservationStatus status = this.activity.currentStatus;
                this.activity.loadJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new LoadListSuspend(2, nextPage, this.activity, status), 3);
            }
        }
    }
}
