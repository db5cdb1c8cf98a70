/*
 * Click handler for an audio preview item that moves between pausing, resuming and a first start
 * of playback, using the holder's player, handler and progress runnable. Rapid repeated clicks are
 * dropped. Any exception is printed and swallowed, so a click never propagates an error out of the
 * view.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final AudioPreviewHolder holder;
    public final AudioMedia media;
    public final String path;

    public AudioPlayClickListener(AudioPreviewHolder audioPreviewHolder, AudioMedia audioMedia, String str) {
        this.holder = audioPreviewHolder;
        this.media = audioMedia;
        this.path = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Runnable runnable = this.holder.progressRunnable;
        Handler handler = this.holder.handler;
        FTAutoTrack.trackViewOnClick(view);
        try {
            // The fast-click guard runs after the FTAutoTrack call, so a dropped click is still
            // recorded there but not by the holder's tracker.
            if (UrlParamParser.isFastClick()) {
                return;
            }
            this.holder.tracker.track(this.media.trackTag);
            if (this.holder.isPlaying()) {
                this.holder.player.pause();
                this.holder.isPaused = true;
                this.holder.setProgressUpdating(false);
                handler.removeCallbacks(runnable);
            } else if (this.holder.isPaused) {
                // Resuming starts from the seek bar position, so a seek made while paused is
                // honored. The runnable is removed before it is posted so that only one progress
                // loop is ever queued.
                this.holder.player.seekTo(this.holder.seekBar.getProgress());
                this.holder.player.start();
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                this.holder.setPlaying(true);
                this.holder.playButton.setImageResource(R.drawable.ps_ic_audio_stop);
            } else {
                AudioPreviewHolder.start(this.holder, this.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
