/*
 * Handles long presses for a video playback view by asking the controller's slide animation
 * controller, when one is set, to sync its editor state. Both kinds run the same code. The press
 * is always reported as not consumed, so the view may still treat the release as a click.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler3 implements View.OnLongClickListener {
    public final int kind;
    public final VideoPlaybackController controller;

    /**
     * The MediaItem argument is not stored.
     */
    public LongClickHandler3(VideoPlaybackController videoPlaybackController, MediaItem mediaItem, int i) {
        this.kind = i;
        this.controller = videoPlaybackController;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        VideoPlaybackController videoPlaybackController = this.controller;
        switch (this.kind) {
            case 0:
                SlideAnimationController slideAnimationController = videoPlaybackController.slideController;
                // With no slideController set, the press is ignored.
                if (slideAnimationController == null) {
                    return false;
                }
                slideAnimationController.syncEditorState();
                return false;
            default:
                SlideAnimationController slideAnimationController2 = videoPlaybackController.slideController;
                if (slideAnimationController2 == null) {
                    return false;
                }
                slideAnimationController2.syncEditorState();
                return false;
        }
    }
}
