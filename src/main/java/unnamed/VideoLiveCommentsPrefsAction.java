package unnamed;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * One lambda class for two actions, chosen by type.
 */
public final class VideoLiveCommentsPrefsAction implements Function0 {
    public final int type;
    public final VideoPlayActivity activity;

    public VideoLiveCommentsPrefsAction(VideoPlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        VideoPlayActivity activity = this.activity;
        switch (type) {
            // Type 0 returns the activity's live comments preferences file, opened with mode 0
            // (private).
            case 0: {
                // static field read; the value is unused
                int staticTag = VideoPlayActivity.INITIAL_STATE;
                return activity.getSharedPreferences("content_detail_video_live_comments", 0);
            }
            // Any other type (a tap on the active page) shows the controls again and returns the unit result.
            default: {
                // static field read; the value is unused
                int staticTag = VideoPlayActivity.INITIAL_STATE;
                activity.refreshControls(true);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
