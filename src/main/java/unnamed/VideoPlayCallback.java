/*
 * Lambda body for VideoPlayActivity, where the constructor used fixes the branch: (dialog,
 * activity) sets id 0 and (activity, dialog) sets id 1. Id 0 takes a Fragment2, dismisses the
 * dialog and touches the view model. Id 1 takes a video id, switches to that episode when it is
 * listed and not current, then dismisses the dialog. Both branches return Unit.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VideoPlayCallback implements Function1 {
    public final int $r8$classId;
    public final VideoPlayActivity this$0;
    public final LoadingDialog2 val$dialog;

    public VideoPlayCallback(LoadingDialog2 loadingDialog, VideoPlayActivity videoPlayActivity) {
        this.$r8$classId = 0;
        this.val$dialog = loadingDialog;
        this.this$0 = videoPlayActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        AppCompatDialog dialog = this.val$dialog;
        VideoPlayActivity videoPlayActivity = this.this$0;
        switch (i) {
            case 0:
                Fragment2 fragment2 = (Fragment2) obj;
                int i2 = VideoPlayActivity.INITIAL_STATE;
                fragment2.getClass();
                dialog.dismiss();
                videoPlayActivity.getViewModel().getClass();
                break;
            default:
                // The argument is unboxed from Long; null throws NullPointerException and any
                // other type throws ClassCastException.
                long jLongValue = (Long) obj;
                VideoPlayUiState videoPlayUiState = videoPlayActivity.playState;
                Iterator it = videoPlayUiState.videos.iterator();
                int i3 = 0;
                // A linear search for the first video whose videoId equals the argument, leaving
                // i3 at its index or at -1 if none matches. For ids 7, 9 and 12 with argument 9,
                // i3 is 1.
                while (true) {
                    if (!it.hasNext()) {
                        i3 = -1;
                        break;
                    }
                    if (((VideoItemUiModel) it.next()).videoId == jLongValue) {
                        break;
                    }
                    i3++;
                }
                // A missing id or the already-current index skips the switch, and the dialog is
                // still dismissed.
                if (i3 >= 0 && i3 != videoPlayUiState.currentIndex) {
                    videoPlayActivity.getViewModel().selectEpisode(i3);
                    VideoPlayBinding videoPlayBinding = videoPlayActivity.binding;
                    // Reaching this point with binding unset ends in an exception.
                    if (videoPlayBinding == null) {
                        ObjectUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Passing false makes the pager jump directly, without a smooth scroll.
                    videoPlayBinding.pager.setCurrentItem(i3, false);
                    videoPlayActivity.hasPendingAction = true;
                }
                dialog.dismiss();
                break;
        }
        return unit;
    }

    public VideoPlayCallback(VideoPlayActivity videoPlayActivity, LoadingDialog2 loadingDialog) {
        this.$r8$classId = 1;
        this.this$0 = videoPlayActivity;
        this.val$dialog = loadingDialog;
    }
}
