/*
 * Shows a video item in a media preview: a thumbnail image with a play button, plus a player view
 * the holder builds itself and places beneath the item view's other children. The player stays
 * hidden until playback; attachPlayer wires a MediaPlayer to the playback controller kept in the
 * config, togglePlayback starts and pauses it, and detachPlayer or releasePlayer frees it.
 * playbackCallback is added to the controller's listener list at most once and removed on detach
 * or release. config, photoView, slideController and the size fields are inherited; bind and
 * applyLayoutParams run the base versions first, then adjust the player.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ft.sdk.FTAutoTrack;
import com.luck.picture.lib.widget.MediaPlayerView;
import com.wh.yuyabo.R;

public final class VideoViewHolder extends BaseViewHolder {
    public final MediaPlayerView videoPlayer;
    public final ImageView playButton;
    public final ProgressBar progressBar;

    // 添加播放监听器
    public final ConfigWrapper playbackCallback;

    public VideoViewHolder(View itemView) {
        super(itemView);
        FTAutoTrack.trackViewOnClick(VideoViewHolder.class, itemView);
        // Built once per holder so the same object can later be found and removed from the
        // controller's listener list.
        playbackCallback = new ConfigWrapper(this);
        playButton = itemView.findViewById(R.id.iv_play_video);
        progressBar = itemView.findViewById(R.id.progress);
        // 根据配置决定是否隐藏缩略图（播放按钮）
        playButton.setVisibility(config.hideThumbnail ? View.GONE : View.VISIBLE);

        // 在构造函数中创建独立的播放器
        if (config.playerController == null) {
            // Created only when the config has none, so holders reading the same config share one
            // controller.
            config.playerController = new PlaybackController();
        }

        Context context = itemView.getContext();
        MediaPlayerView player = new MediaPlayerView(context); // 直接创建新的播放器实例
        // 居中显示的视频渲染 Surface
        player.c = new MediaPlayerView.VideoSurfaceView(player.getContext(), null, 0);
        // The surface fills the width, wraps its height and is centred, so a shorter video sits in
        // the middle of the view.
        FrameLayout.LayoutParams surfaceParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        surfaceParams.gravity = Gravity.CENTER;
        player.c.setLayoutParams(surfaceParams);
        player.addView(player.c);
        SurfaceHolder holder = player.c.getHolder();
        // The player itself is registered for the surface's create, change and destroy events.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(player);
        videoPlayer = player;

        // 将播放器添加到itemView中
        if (videoPlayer.getLayoutParams() == null) {
            // A newly created view has no layout params, so it gets full-size frame params here;
            // applyLayoutParams may shrink them later.
            videoPlayer.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        ViewGroup parent = (ViewGroup) itemView;
        // Removing first avoids adding a view that already has a parent, which throws.
        if (parent.indexOfChild(videoPlayer) != -1) {
            parent.removeView(videoPlayer);
        }
        // Index 0 places the player under the thumbnail and buttons in drawing order.
        parent.addView(videoPlayer, 0);
        videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public final void bind(MediaItem item, int position) {
        super.bind(item, position);
        applyLayoutParams(item);
        // New listeners are set on every bind: kind 0 for the play button and kind 1 for the whole
        // item.
        playButton.setOnClickListener(new VideoClickListener(this, 0));
        itemView.setOnClickListener(new VideoClickListener(this, 1));
    }

    @Override
    public final boolean isVideoPlaying() {
        // Without a controller, or before a MediaPlayer exists, the item counts as not playing.
        if (config.playerController != null) {
            MediaPlayer player = videoPlayer.getMediaPlayer();
            return player != null && player.isPlaying();
        }
        return false;
    }

    @Override
    public final void loadImage(MediaItem item, int viewWidth, int viewHeight) {
        if (config.webHelper != null) {
            String url = item.getPath();
            // When both sizes are -1 the URL goes to the loader chain without sizes, guarded by
            // ImageEngine.canLoad; any other pair goes to loadSizedImage. Nothing loads when the
            // config has no webHelper.
            if (viewWidth == -1 && viewHeight == -1) {
                Context context = itemView.getContext();
                if (ImageEngine.canLoad(context)) {
                    com.bumptech.glide.a_2.b(context).c(context).l(url).G(photoView);
                }
            } else {
                ImageEngine.loadSizedImage(
                        itemView.getContext(),
                        photoView,
                        url,
                        viewWidth,
                        viewHeight);
            }
        }
    }

    @Override
    public final void setupTapListener() {
        photoView.setOnViewTapListener(new PhotoTapListener(this, 6));
    }

    @Override
    public final void setupLongClickListener(MediaItem item) {
        photoView.setOnLongClickListener(new PreviewLongClickListener(this, item, 1));
    }

    @Override
    public final void attachPlayer() {
        if (config.playerController != null) {
            // A MediaPlayer is created only if none exists, so attaching twice reuses it, while
            // the listeners are set again on each call.
            if (videoPlayer.b == null) {
                videoPlayer.b = new MediaPlayer();
            }
            videoPlayer.b.setOnVideoSizeChangedListener(
                    new com.luck.picture.lib.widget.a_2(videoPlayer));
            MediaPlayer mediaPlayer = videoPlayer.b;
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Prepared, completion and error events go to the controller together with this player
            // view.
            mediaPlayer.setOnPreparedListener(
                    new PreparedListener(config.playerController, videoPlayer));
            mediaPlayer.setOnCompletionListener(
                    new CompletionListener(config.playerController, videoPlayer));
            mediaPlayer.setOnErrorListener(
                    new ErrorListener(config.playerController, videoPlayer));
            // The contains check stops repeated attaches from registering the same callback twice.
            if (!config.playerController.listeners.contains(playbackCallback)) {
                config.playerController.listeners.add(playbackCallback);
            }
        }
    }

    @Override
    public final void detachPlayer() {
        if (config.playerController != null) {
            videoPlayer.setKeepScreenOn(false);
            MediaPlayer mediaPlayer = videoPlayer.b;
            if (mediaPlayer != null) {
                // After release the listeners are cleared and the field set to null, so the next
                // attachPlayer builds a fresh player.
                mediaPlayer.release();
                videoPlayer.b.setOnPreparedListener(null);
                videoPlayer.b.setOnCompletionListener(null);
                videoPlayer.b.setOnErrorListener(null);
                videoPlayer.b = null;
            }
            // Removes only this holder's callback, leaving other entries in the controller's list.
            if (playbackCallback != null) {
                config.playerController.listeners.remove(playbackCallback);
            } else {
                config.playerController.listeners.clear();
            }
        }
        // Runs even without a controller, so the idle look is restored in every case.
        showThumbnail();
    }

    @Override
    public final void releasePlayer() {
        if (config.playerController != null) {
            // Same teardown as detachPlayer, except the callback is removed before the player is
            // freed and the thumbnail is left as it is.
            if (playbackCallback != null) {
                config.playerController.listeners.remove(playbackCallback);
            } else {
                config.playerController.listeners.clear();
            }
            videoPlayer.setKeepScreenOn(false);
            MediaPlayer mediaPlayer = videoPlayer.b;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                videoPlayer.b.setOnPreparedListener(null);
                videoPlayer.b.setOnCompletionListener(null);
                videoPlayer.b.setOnErrorListener(null);
                videoPlayer.b = null;
            }
        }
    }

    @Override
    public final void togglePlayback() {
        // Chooses by the current state: if playing, show the play button, drop keep-screen-on and
        // pause; otherwise hide the button, keep the screen on and start. With no MediaPlayer only
        // the button changes.
        boolean playing = isVideoPlaying();
        if (playing) {
            playButton.setVisibility(View.VISIBLE);
            if (config.playerController != null) {
                MediaPlayer player = videoPlayer.getMediaPlayer();
                if (player != null) {
                    videoPlayer.setKeepScreenOn(false);
                    player.pause();
                }
            }
        } else {
            playButton.setVisibility(View.GONE);
            if (config.playerController != null) {
                MediaPlayer player = videoPlayer.getMediaPlayer();
                if (player != null) {
                    videoPlayer.setKeepScreenOn(true);
                    player.start();
                }
            }
        }
    }

    @Override
    public final void applyLayoutParams(MediaItem item) {
        super.applyLayoutParams(item);
        // The player is resized to the item's width and height and centred only when the thumbnail
        // is shown and the width is below the screen width. Each parent layout type centres in its
        // own way; ConstraintLayout params are pinned top and bottom only. The existing params
        // object is changed in place.
        if (!config.hideThumbnail && width < screenWidth) {
            ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams p) {
                p.width = width;
                p.height = height;
                p.gravity = Gravity.CENTER;
            } else if (params instanceof RelativeLayout.LayoutParams p) {
                p.width = width;
                p.height = height;
                p.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if (params instanceof LinearLayout.LayoutParams p) {
                p.width = width;
                p.height = height;
                p.gravity = Gravity.CENTER;
            } else if (params instanceof ConstraintLayout.LayoutParams p) {
                p.width = width;
                p.height = height;
                p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                p.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
        }
    }

    /**
     * Returns the item to its idle look: play button and thumbnail shown, progress bar and player
     * hidden, and the title cleared when a slide controller is present.
     */
    public final void showThumbnail() {
        playButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
        if (slideController != null) {
            slideController.updateTitle(null);
        }
    }
}
