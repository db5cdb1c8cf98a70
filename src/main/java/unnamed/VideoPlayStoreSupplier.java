/*
 * Supplier for view-model lookup on a video play activity: kind 0 returns its ViewModelStore, and
 * any other kind returns its default CreationExtras.
 */
package unnamed;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;

import kotlin.jvm.functions.Function0;

public final class VideoPlayStoreSupplier implements Function0 {
    public final int kind;
    public final VideoPlayActivity activity;

    public VideoPlayStoreSupplier(VideoPlayActivity videoPlayActivity, int i) {
        this.kind = i;
        this.activity = videoPlayActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        VideoPlayActivity videoPlayActivity = this.activity;
        // Any nonzero kind counts as the extras supplier.
        if (i != 0) {
            return videoPlayActivity.getDefaultViewModelCreationExtras();
        }
        return videoPlayActivity.getViewModelStore();
    }
}
