/*
 * One click listener shared by three controls of a VideoPlaybackController, with action picking
 * the behaviour. Action 0 moves the progress bar back 3000, 1 moves it forward 3000, and any other
 * value toggles the slide panel's title bar. Both seek steps clamp the bar, write the formatted
 * position into timeText and seek the player. This keeps the bar, the label and the player at the
 * same value.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.ft.sdk.FTAutoTrack;

public final class PlayerSeekClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all fall to the title-bar toggle.
     */
    public final int action;
    public final VideoPlaybackController owner;

    public PlayerSeekClickListener(VideoPlaybackController videoPlaybackController, int i) {
        this.action = i;
        this.owner = videoPlaybackController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        VideoPlaybackController videoPlaybackController = this.owner;
        FTAutoTrack.trackViewOnClick(view);
        switch (i) {
            case 0:
                ProgressBar progressBar = videoPlaybackController.progressBar;
                // Done in long, so the result can go below zero without wrapping; progress 2000
                // gives -1000, which is set to 0.
                long progress = progressBar.getProgress() - 3000;
                if (progress <= 0) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress((int) progress);
                }
                // Reads the progress back from the bar, so the label and the seek use the value
                // the bar accepted.
                String formatDuration = TimeUtils.formatDuration(progressBar.getProgress());
                videoPlaybackController.timeText.setText(formatDuration);
                videoPlaybackController.player.seekTo(progressBar.getProgress());
                return;
            case 1:
                ProgressBar progressBar2 = videoPlaybackController.progressBar;
                long progress2 = progressBar2.getProgress() + 3000;
                // With max 60000 and progress 58000, the sum 61000 reaches max, so the bar is set
                // to 60000.
                if (progress2 >= progressBar2.getMax()) {
                    progressBar2.setProgress(progressBar2.getMax());
                } else {
                    progressBar2.setProgress((int) progress2);
                }
                String formatDuration2 = TimeUtils.formatDuration(progressBar2.getProgress());
                videoPlaybackController.timeText.setText(formatDuration2);
                videoPlaybackController.player.seekTo(progressBar2.getProgress());
                return;
            default:
                SlideAnimationController slideAnimationController = videoPlaybackController.slidePanel;
                // With no slide panel, the click does nothing after tracking.
                if (slideAnimationController != null) {
                    slideAnimationController.toggleTitleBar();
                    return;
                }
                return;
        }
    }
}
