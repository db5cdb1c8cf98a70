/*
 * ViewPager2 page callback that reports each newly selected page to a VideoPlayActivity.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;

public final class VideoPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final VideoPlayActivity activity;

    public VideoPageChangeCallback(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        VideoPlayActivity videoPlayActivity = this.activity;
        // Passes the page position unchanged as the episode index to the view model, then calls
        // refreshControls(true), in that order.
        videoPlayActivity.getViewModel().selectEpisode(position);
        videoPlayActivity.refreshControls(true);
    }
}
