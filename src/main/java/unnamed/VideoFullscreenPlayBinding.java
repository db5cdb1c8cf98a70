/*
 * Inflates the fullscreen video layout and keeps its views in fields. inflate builds the root
 * FrameLayout with no parent, and the private constructor looks up each child by id once. Callers
 * then use the fields directly, and getRoot hands back that FrameLayout for the screen to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.wh.yuyabo.R;

/** Views of the fullscreen video screen (content_detail_activity_video_fullscreen_play). */
public final class VideoFullscreenPlayBinding implements ViewBinding {
    public final FrameLayout root;
    public final SurfaceView surfaceView;
    public final ProgressBar loading;
    public final LinearLayout topBar;
    public final ImageButton back;
    public final TextView title;
    public final LinearLayout bottomBar;
    public final ImageButton play;
    public final SeekBar progress;
    public final TextView time;

    /**
     * Each findViewById runs once here; an id missing from the layout leaves its field null rather
     * than throwing.
     */
    private VideoFullscreenPlayBinding(FrameLayout root) {
        this.root = root;
        this.surfaceView = root.findViewById(R.id.content_detail_fullscreen_surface);
        this.loading = root.findViewById(R.id.content_detail_fullscreen_loading);
        this.topBar = root.findViewById(R.id.content_detail_fullscreen_top_bar);
        this.back = root.findViewById(R.id.content_detail_fullscreen_back);
        this.title = root.findViewById(R.id.content_detail_fullscreen_title);
        this.bottomBar = root.findViewById(R.id.content_detail_fullscreen_bottom_bar);
        this.play = root.findViewById(R.id.content_detail_fullscreen_play);
        this.progress = root.findViewById(R.id.content_detail_fullscreen_progress);
        this.time = root.findViewById(R.id.content_detail_fullscreen_time);
    }

    /**
     * With a null parent and attachToRoot false, inflate returns the layout's own root view. That
     * root must be a FrameLayout for the cast to succeed.
     */
    public static VideoFullscreenPlayBinding inflate(LayoutInflater inflater) {
        return new VideoFullscreenPlayBinding((FrameLayout) inflater.inflate(R.layout.content_detail_activity_video_fullscreen_play, null, false));
    }

    /**
     * Returns the same FrameLayout the constructor searched, so content set from it holds every
     * looked-up child.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
